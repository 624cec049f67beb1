/*
 * Serves as the process-wide default handler for uncaught exceptions: when some handler was
 * already installed before it, it logs and saves the stack trace, shows a crash or out-of-memory
 * toast on a separate thread, waits four seconds, and then finishes the tracked activities and
 * exits. init must run first, both to install it and to supply the context that the toast threads
 * read.
 */
package com.soltetor;

import android.content.Context;

import com.soltetor.utils.CacheUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 
 * 全局未捕获异常处理，提示后退出应用
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {


	private Thread.UncaughtExceptionHandler defaultHandler;
	private static CrashHandler instance;
	Context context;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	private String getStackTraceText(Throwable tr) {
		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		tr.printStackTrace(printWriter);
		printWriter.close();
		return writer.toString();
	}

	public void init(Context context) {
		this.context = context;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {

		ex.printStackTrace();
		// If no default handler existed before init, the trace is only printed, with no toast and
		// no exit.
		if (defaultHandler != null) {
			CacheUtils.logError("ProjectApp", "exception >>>>>>>"
					+ ex.getLocalizedMessage());
			String info = getStackTraceText(ex);
			CacheUtils.logError("ProjectApp", info);
			CacheUtils.saveLog("ProjectApp", info);

			// An OutOfMemoryError anywhere in the trace text picks the OOM message, even when it
			// appears only as a cause.
			if (info != null && info.contains("java.lang.OutOfMemoryError")) {
				new OomToastThread(this).start();
			} else {
				new CrashToastThread(this).start();
			}
			try {
				// Gives the toast thread time to appear before the activities are finished and the
				// process exits.
				Thread.sleep(4000);
			} catch (InterruptedException ie) {
				CacheUtils.logError("ProjectApp", "error : " + ie.toString());
			}
			ProjectApp.getInstance().exitApp();
			System.exit(0);

		}
	}

}
