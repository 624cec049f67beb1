/*
 * Background thread that sleeps 2000 ms, then sends empty message 0 to the activity's
 * splashHandler. If interrupted, it sends the message early.
 */
package com.minetia.activity;

/**
 * 启动页停留两秒后通知 WelcomeHandler 进入下一步
 */
class SplashDelayThread extends Thread {

	final WelcomeActivity activity;

	SplashDelayThread(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		activity.splashHandler.sendEmptyMessage(0);
	}
}
