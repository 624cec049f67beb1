/*
 * Dialog button handler for the personal center: it closes the dialog, then starts
 * AutonymCertificationActivity from the activity's context, whichever button was pressed.
 */
package com.soltetor.activity;

import android.content.DialogInterface;
import android.content.Intent;

class PersonalCenterAutonymListener implements DialogInterface.OnClickListener {

	final PersonalCenterActivity activity;

	PersonalCenterAutonymListener(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(activity.context, AutonymCertificationActivity.class);
		activity.startActivity(intent);
	}
}
