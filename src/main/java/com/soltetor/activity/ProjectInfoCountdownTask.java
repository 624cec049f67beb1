/*
 * Timer task that runs on the Timer's own thread and, on each tick, posts a message with what = 1
 * to the activity's handler, so the countdown work runs on that handler's thread.
 */
package com.soltetor.activity;

import android.os.Message;

import java.util.TimerTask;

class ProjectInfoCountdownTask extends TimerTask {
	final ProjectInfoCallBack owner;

	ProjectInfoCountdownTask(ProjectInfoCallBack projectinfocallback) {
		super();
		owner = projectinfocallback;
	}

	public void run() {
		Message message = Message.obtain();
		message.what = 1;
		owner.activity.handler.sendMessage(message);
	}
}
