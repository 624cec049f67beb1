/*
 * Dialog button listener that only closes the dialog it was clicked in, leaving the activity as it
 * is.
 */
package com.soltetor.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

	final PersonalCenterActivity activity;

	DismissDialogListener(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
