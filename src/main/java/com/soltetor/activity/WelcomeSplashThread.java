/*
 * Waits about two seconds off the main thread, then sends a message with what equal to 0 to
 * activity.handler. An interrupt only cuts the wait short; the message is still sent.
 */
package com.soltetor.activity;

import android.os.Message;

/**
 * 启动页延时两秒后发送跳转消息
 *
 */
class WelcomeSplashThread extends Thread {
	final WelcomeActivity activity;

	WelcomeSplashThread(final WelcomeActivity welcomeactivity) {
		activity = welcomeactivity;
	}

	@Override
	public void run() {
		super.run();
		try {
			sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		Message msg = activity.handler.obtainMessage();
		msg.what = 0;
		activity.handler.sendMessage(msg);
	}
}
