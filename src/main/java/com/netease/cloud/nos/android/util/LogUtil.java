/*
 * Wraps android.util.Log at three levels; log() writes at warning level.
 */
package com.netease.cloud.nos.android.util;

import android.util.Log;

/**
 * Log lines of the upload SDK.
 */
public class LogUtil {

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void log(String tag, String msg) {
		Log.w(tag, msg);
	}
}
