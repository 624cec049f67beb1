/*
 * Every method except logError and saveLog forwards to log, so they all write to logcat at info
 * level only. logError writes at error level. saveLog appends to a file and falls back to logError
 * when writing fails.
 */
package com.soltetor.utils;

import android.util.Log;

import com.soltetor.ProjectApp;

import java.io.File;
import java.io.FileWriter;

/**
 * 日志工具：各名称都写到 logcat，saveLog 另把崩溃信息追加到 files/crash.log
 */
public class CacheUtils {

	public static void log(String tag, String msg) {
		// String.valueOf turns a null message into the text null, which Log.i accepts.
		Log.i(tag, String.valueOf(msg));
	}

	public static void logInfo(String tag, String msg) {
		log(tag, msg);
	}

	public static void logEncrypt(String tag, String msg) {
		log(tag, msg);
	}

	public static void logResponse(String tag, String msg) {
		log(tag, msg);
	}

	public static void put(String tag, String msg) {
		log(tag, msg);
	}

	public static void save(String tag, String msg) {
		log(tag, msg);
	}

	public static void record(String tag, String msg) {
		log(tag, msg);
	}

	public static void dump(String tag, String msg) {
		log(tag, msg);
	}

	public static void logError(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void saveLog(String tag, String msg) {
		// Append mode adds one line per call and creates the file on first use.
		try (FileWriter writer = new FileWriter(new File(ProjectApp.getInstance().getFilesDir(), "crash.log"), true)) {
			writer.write(tag + ": " + msg + "\n");
		} catch (Exception e) {
			logError(tag, e.toString());
		}
	}
}
