package com.netease.meixue.utils.logging;

/**
 * Logging facade that forwards messages to a delegate while logging is enabled.
 */
public class Logger {

    /**
     * Logging starts disabled, and every method drops its message until this is set. Messages are
     * discarded, not buffered. The flag and the delegate are static and shared by all callers.
     */
    private static boolean enabled = false;
    /**
     * Read only while logging is enabled. Calls go to DefaultLogDelegate unless this is replaced.
     */
    private static LogDelegate delegate = new DefaultLogDelegate();
    /** The latest WARN message, kept even while logging is disabled (see WarningDialogHelper). */
    private static volatile String lastWarning;

    public static String getLastWarning() {
        return lastWarning;
    }

    /**
     * Send an ERROR log message.
     *
     * @param msg The message you would like logged.
     */
    public static void error(String tag, String msg) {
        if (enabled) {
            delegate.error(tag, msg);
        }
    }

    /**
     * Send an VERBOSE log message.
     *
     * @param msg The message you would like logged.
     */
    public static void verbose(String tag, String msg) {
        if (enabled) {
            delegate.verbose(tag, msg);
        }
    }

    /**
     * Send an What a Terrible Failure log message.
     *
     * @param msg The message you would like logged.
     */
    public static void wtf(String tag, String msg) {
        if (enabled) {
            delegate.wtf(tag, msg);
        }
    }

    /**
     * Send a WARN log message.
     *
     * @param msg The message you would like logged.
     */
    public static void warn(String tag, String msg) {
        lastWarning = tag + ": " + msg;
        if (enabled) {
            delegate.warn(tag, msg);
        }
    }


    /**
     * Send an INFO log message.
     *
     * @param msg The message you would like logged.
     */
    public static void info(String tag, String msg) {
        if (enabled) {
            delegate.info(tag, msg);
        }
    }

    /**
     * Send an DEBUG log message.
     *
     * @param msg The message you would like logged.
     */
    public static void debug(String tag, String msg) {
        if (enabled) {
            delegate.debug(tag, msg);
        }
    }

    /**
     * Send an DEBUG log message.
     */
    public static void debugMessage(String msg) {
        if (enabled) {
            delegate.debugMessage(msg);
        }
    }

    /**
     * Send a WARN log message.
     */
    public static void warnMessage(String msg) {
        if (enabled) {
            delegate.warnMessage(msg);
        }
    }

    /**
     * Send an INFO log message.
     */
    public static void infoMessage(String msg) {
        if (enabled) {
            delegate.infoMessage(msg);
        }
    }

}
