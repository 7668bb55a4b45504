/*
 * Hides ReportActivity's send-status layout when run, so it can be posted to a Handler to clear
 * the status later.
 */
package com.netease.bugease.activity;

import android.view.View;

class ReportHideStatusRunnable implements Runnable {

    final ReportActivity activity;

    ReportHideStatusRunnable(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.sendStateLayout.setVisibility(View.GONE);
    }
}
