/*
 * Shows the out-of-memory toast from its own thread. It prepares and runs a Looper so that a Toast
 * can be created and displayed away from the crashed thread.
 */
package com.soltetor;

import android.os.Looper;
import android.widget.Toast;

class OomToastThread extends Thread {
	final CrashHandler crashHandler;

	OomToastThread(CrashHandler crashHandler) {
		super();
		this.crashHandler = crashHandler;
	}

	public void run() {
		Looper.prepare();
		Toast.makeText(
				crashHandler.context,
				crashHandler.context.getResources().getString(
						R.string.oom_toast), Toast.LENGTH_LONG).show();
		Looper.loop();

	}
}
