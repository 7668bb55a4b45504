package com.netease.bugease.activity;

import com.netease.bugease.capture.ReportHelper;

/**
 * Opens the report again with a fresh screenshot of the app and the saved draft.
 */
class ReportRelaunchRunnable implements Runnable {

    @Override
    public void run() {
        ReportHelper.launchReport(true, true);
    }
}
