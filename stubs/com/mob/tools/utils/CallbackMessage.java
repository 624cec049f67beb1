/*
 * Stand-in for MobTools (not served by any registry): the (message, callback) pair UIHandler carries to the main thread.
 */
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Message;

final class CallbackMessage {
	final Message message;
	final Handler.Callback callback;

	CallbackMessage(Message message, Handler.Callback callback) {
		this.message = message;
		this.callback = callback;
	}
}
