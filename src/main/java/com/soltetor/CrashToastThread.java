/*
 * Shows the generic crash toast from its own thread. Looper.prepare lets Toast be created off the
 * crashed thread, and loop keeps that thread running while the toast is shown.
 */
package com.soltetor;

import android.os.Looper;
import android.widget.Toast;

class CrashToastThread extends Thread {
	final CrashHandler crashHandler;

	CrashToastThread(CrashHandler crashHandler) {
		super();
		this.crashHandler = crashHandler;
	}

	public void run() {
		Looper.prepare();
		Toast.makeText(
				crashHandler.context,
				crashHandler.context.getResources().getString(
						R.string.crash_toast), Toast.LENGTH_LONG).show();
		Looper.loop();

	}
}
