/*
 * Calls showSendFailure on the listener's ReportActivity when run. ReportSubmitResultClickListener
 * posts it 2000 ms after a tap made while offline.
 */
package com.netease.bugease.activity;

class ReportSubmitRetryRunnable implements Runnable {

    final ReportSubmitResultClickListener listener;

    ReportSubmitRetryRunnable(ReportSubmitResultClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.showSendFailure();
    }
}
