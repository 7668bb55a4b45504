/*
 * Thread that runs CrashHandler2.saveCrashReport for one throwable, so the crash handler can wait
 * on it with join.
 */
package com.netease.bugease.crash;

class CrashSaveThread extends Thread {
    final CrashHandler2 handler;
    final Throwable throwable;

    CrashSaveThread(CrashHandler2 handler, Throwable throwable) {
        this.handler = handler;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        handler.saveCrashReport(throwable);
    }
}
