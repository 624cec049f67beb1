/*
 * When the download progress dialog is cancelled, this stops any running download, hides the
 * progress and starts a new splash delay thread on the activity.
 */
package com.minetia.activity;

import com.minetia.listener.ProgressListener;

/**
 * 下载进度框的取消：停止下载，继续进入应用
 */
class CancelListener implements ProgressListener {

	final WelcomeActivity activity;

	CancelListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		// downloadHandler can be null, so stop is called only when a handler exists.
		if (activity.downloadHandler != null) {
			activity.downloadHandler.stop();
		}
		activity.hideProgress();
		activity.splashThread = new SplashDelayThread(activity);
		activity.splashThread.start();
	}
}
