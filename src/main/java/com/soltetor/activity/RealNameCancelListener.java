/*
 * Dialog button handler that only dismisses the dialog and leaves the project screen as it was.
 */
package com.soltetor.activity;

import android.content.DialogInterface;

class RealNameCancelListener implements DialogInterface.OnClickListener {
	final RecommendProjectInfoActivity activity;

	RealNameCancelListener(RecommendProjectInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
