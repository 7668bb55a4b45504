package com.netease.meixue.tinker;

import com.tencent.tinker.lib.util.TinkerLog;

/**
 * Default uncaught exception handler installed with tinker: logs the crash and hands it on to
 * the handler that was in place before.
 */
public class TinkerCrashHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        TinkerLog.e("Tinker.CrashHandler", "uncaught exception: " + error);
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
