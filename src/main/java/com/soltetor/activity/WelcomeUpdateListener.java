/*
 * Confirm button of the update dialog: it passes the download URL captured at construction to
 * activity.downloadApk.
 */
package com.soltetor.activity;

import android.content.DialogInterface;

/**
 * 启动页更新确认监听器
 * 
 *
 */
class WelcomeUpdateListener implements DialogInterface.OnClickListener {
	final WelcomeActivity activity;
	private final String url;

	WelcomeUpdateListener(final WelcomeActivity welcomeactivity, final String s) {
		activity = welcomeactivity;
		url = s;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.downloadApk(url);
	}
}
