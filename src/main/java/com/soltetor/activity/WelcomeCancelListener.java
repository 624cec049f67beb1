/*
 * Runs when the user cancels the update download: it clears activity.ready, cancels the download
 * handler and exits the app.
 */
package com.soltetor.activity;

import com.soltetor.ProjectApp;
import com.minetia.listener.ProgressListener;

/**
 * 放弃更新监听器
 *
 *
 */
class WelcomeCancelListener implements ProgressListener {
	final WelcomeActivity activity;

	WelcomeCancelListener(final WelcomeActivity welcomeactivity) {
		activity = welcomeactivity;
	}

	// 取消更新事件
	@Override
	public void onCancel() {
		// Cleared before cancelling, so if WelcomeDownloadCallback.onFailure then runs, it skips
		// its failure toast.
		activity.ready = false;
		activity.downloadHandler.cancel();
		ProjectApp.getInstance().exitApp();
	}
}
