/*
 * Routes Tinker's log calls into the app's Logger, formatting the message only when an argument
 * array is present; each level is checked against a static threshold.
 */
package com.netease.meixue.tinker;

import android.util.Log;

import com.netease.meixue.utils.logging.Logger;
import com.tencent.tinker.lib.util.TinkerLog;

public class TinkerLogImpl implements TinkerLog.TinkerLogImp {

    /**
     * Threshold compared against the levels v 0, d 1, i 2, w 3 and e 4; at 0 every level passes,
     * and nothing here changes it.
     */
    private static int logLevel = 0;

    @Override
    public void v(String tag, String format, Object... args) {
        if (logLevel <= 0) {
            // A null args array leaves format untouched, so a message containing % is not parsed
            // as a pattern.
            Logger.verbose(tag, args != null ? String.format(format, args) : format);
        }
    }

    @Override
    public void i(String tag, String format, Object... args) {
        if (logLevel <= 2) {
            Logger.info(tag, args != null ? String.format(format, args) : format);
        }
    }

    @Override
    public void w(String tag, String format, Object... args) {
        if (logLevel <= 3) {
            Logger.warn(tag, args != null ? String.format(format, args) : format);
        }
    }

    @Override
    public void d(String tag, String format, Object... args) {
        if (logLevel <= 1) {
            Logger.debug(tag, args != null ? String.format(format, args) : format);
        }
    }

    @Override
    public void e(String tag, String format, Object... args) {
        if (logLevel <= 4) {
            Logger.error(tag, args != null ? String.format(format, args) : format);
        }
    }

    @Override
    public void printErrStackTrace(String tag, Throwable throwable, String format, Object... args) {
        // Stack traces are logged as errors regardless of the threshold; a null format becomes an
        // empty string, followed by two spaces and the trace.
        format = null == args ? format : String.format(format, args);
        Logger.error(tag, (null == format ? "" : format) + "  " + Log.getStackTraceString(throwable));
    }
}
