package com.minetia.activity;

import android.content.DialogInterface;

class RetryDialogClickListener implements DialogInterface.OnClickListener {

	final WelcomeActivity activity;

	RetryDialogClickListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// A Thread cannot be restarted, so each retry creates a new splash thread and replaces
		// splashThread.
		activity.splashThread = new SplashDelayThread(activity);
		activity.splashThread.start();
		
	}

}
