/*
 * Cancel button of HomePageActivity's real-name prompt: it only dismisses the dialog and opens
 * nothing.
 */
package com.soltetor.activity;

import android.content.DialogInterface;

class HomePageRealNameCancelListener implements DialogInterface.OnClickListener {
	final HomePageActivity activity;

	HomePageRealNameCancelListener(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
