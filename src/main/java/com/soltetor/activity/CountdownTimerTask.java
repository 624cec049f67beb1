/*
 * Forwards each timer run as a what == 1 message to the activity's handler, which moves the
 * countdown work off the Timer's background thread.
 */
package com.soltetor.activity;

import android.os.Message;

import java.util.TimerTask;

class CountdownTimerTask extends TimerTask {
	final RecommendProjectInfoActivity activity;

	CountdownTimerTask(RecommendProjectInfoActivity activity) {
		this.activity = activity;
	}

	public void run() {
		Message message = Message.obtain();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
