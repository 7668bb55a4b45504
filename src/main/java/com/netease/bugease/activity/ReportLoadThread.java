package com.netease.bugease.activity;

/**
 * Collects the device state for the report off the main thread.
 */
class ReportLoadThread extends Thread {

    final ReportActivity activity;

    ReportLoadThread(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.attachContext();
    }
}
