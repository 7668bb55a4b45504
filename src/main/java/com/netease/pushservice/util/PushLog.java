/*
 * Filters Android log output for the push code by one minimum priority shared by the whole
 * process: every public logging method funnels into log, which prints through Log.println and
 * appends the throwable's stack trace when one is given.
 */
package com.netease.pushservice.util;

import android.util.Log;

/**
 * Logging of the push SDK, filtered by one level for the process (android.util.Log levels).
 */
public class PushLog {
	private static int level = Log.INFO;

	public static String tagFor(Class<?> cls) {
		return "PushService_" + cls.getSimpleName();
	}

	public static void setLevel(int newLevel) {
		level = newLevel;
	}

	public static void debug(String tag, String msg) {
		debug(tag, msg, null);
	}

	public static void debug(String tag, String msg, Throwable t) {
		log(Log.DEBUG, tag, msg, t);
	}

	public static void info(String tag, String msg) {
		info(tag, msg, null);
	}

	public static void info(String tag, String msg, Throwable t) {
		log(Log.INFO, tag, msg, t);
	}

	public static void warn(String tag, String msg) {
		log(Log.WARN, tag, msg, null);
	}

	public static void error(String tag, String msg) {
		log(Log.ERROR, tag, msg, null);
	}

	private static void log(int priority, String tag, String msg, Throwable t) {
		// Log priorities rise from DEBUG to ERROR, so under the default INFO level debug calls
		// print nothing.
		if (priority >= level) {
			Log.println(priority, tag, t == null ? msg : msg + '\n' + Log.getStackTraceString(t));
		}
	}
}
