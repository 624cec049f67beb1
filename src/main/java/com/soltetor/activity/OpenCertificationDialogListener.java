/*
 * Dialog button handler that dismisses the dialog and then opens AutonymCertificationActivity from
 * the activity's context.
 */
package com.soltetor.activity;

import android.content.DialogInterface;
import android.content.Intent;

class OpenCertificationDialogListener implements DialogInterface.OnClickListener {
	final RecommendProjectInfoActivity activity;

	OpenCertificationDialogListener(RecommendProjectInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
		Intent intent = new Intent(activity.context, AutonymCertificationActivity.class);
		activity.startActivity(intent);
	}
}
