/*
 * Thin wrappers over android.util.Log. log, info and write go to the info level; d and debug go to
 * the debug level. String.valueOf turns a null message into the text "null".
 */
package com.minetia.commons;

import android.util.Log;

/**
 * 日志：各名称都写到 logcat
 */
public class Logger {

	public static void log(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void info(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void write(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}
}
