/*
 * Stand-in for MobTools (not served by any registry): hands a message to a callback on the main thread.
 */
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler {
	private static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			CallbackMessage pair = (CallbackMessage) msg.obj;
			pair.callback.handleMessage(pair.message);
			return true;
		}
	});

	public static boolean sendMessage(Message msg, Handler.Callback callback) {
		return handler.sendMessage(handler.obtainMessage(0, new CallbackMessage(msg, callback)));
	}
}
