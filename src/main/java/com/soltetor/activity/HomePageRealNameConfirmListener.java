/*
 * Confirm button of HomePageActivity's real-name prompt: it dismisses the dialog first and then
 * opens AutonymCertificationActivity.
 */
package com.soltetor.activity;

import android.content.DialogInterface;
import android.content.Intent;

class HomePageRealNameConfirmListener implements DialogInterface.OnClickListener {
	final HomePageActivity activity;

	HomePageRealNameConfirmListener(HomePageActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(activity.context, AutonymCertificationActivity.class);
		activity.startActivity(intent);
	}
}
