/*
 * Sink that Logger forwards to while logging is enabled: one method per log level, plus tag-less
 * variants for debug, info and warn.
 */
package com.netease.meixue.utils.logging;

public interface LogDelegate {
    void debugMessage(String msg);

    void debug(String tag, String msg);

    void infoMessage(String msg);

    void info(String tag, String msg);

    void warnMessage(String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);

    void verbose(String tag, String msg);

    void wtf(String tag, String msg);
}
