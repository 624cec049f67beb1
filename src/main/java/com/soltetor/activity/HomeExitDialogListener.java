/*
 * Dialog button listener for HomePageActivity that first dismisses the dialog and then calls
 * exitApp on the ProjectApp singleton.
 */
package com.soltetor.activity;

import android.content.DialogInterface;

import com.soltetor.ProjectApp;

class HomeExitDialogListener implements DialogInterface.OnClickListener {
	final HomePageActivity activity;
	
	HomeExitDialogListener(HomePageActivity activity) { this.activity = activity; }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
		ProjectApp.getInstance().exitApp();
	}
}
