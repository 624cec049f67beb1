/*
 * Acts as the tick of a repeating java.util.Timer, posting a message with what set to 1 to the
 * project list activity's refresh handler once per run.
 */
package com.soltetor.activity;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

	final ProjectListCallBack callBack;

	CountdownTask(ProjectListCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public void run() {
		// Message.obtain reuses a pooled message instead of allocating a new one on every timer
		// tick.
		Message message = Message.obtain();
		message.what = 1;
		// The timer calls run on its own background thread, so the work is handed to the handler
		// rather than done here.
		callBack.activity.refreshHandler.sendMessage(message);
	}
}
