/*
 * Keeps the download URL given to the update dialog and passes it to WelcomeActivity.downloadApk
 * when pressed, whichever button it is.
 */
package com.minetia.activity;

import android.content.DialogInterface;

class WelcomeDialogClickListener implements DialogInterface.OnClickListener {

	final WelcomeActivity activity;
	private final String url;

	WelcomeDialogClickListener(WelcomeActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.downloadApk(url);

	}

}
