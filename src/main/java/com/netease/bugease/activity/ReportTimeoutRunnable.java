package com.netease.bugease.activity;

/**
 * The screenshot is written on a background thread; this redraws the thumbnails later so one that
 * was not yet on disk at the first pass shows up.
 */
class ReportTimeoutRunnable implements Runnable {

    final ReportActivity activity;

    ReportTimeoutRunnable(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.refreshScreenshots();
        }
    }
}
