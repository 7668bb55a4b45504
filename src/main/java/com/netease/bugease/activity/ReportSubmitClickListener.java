/*
 * Routes clicks on its view to ReportActivity.showImageOptions and ignores the view argument.
 */
package com.netease.bugease.activity;

import android.view.View;

class ReportSubmitClickListener implements View.OnClickListener {

    final ReportActivity activity;

    ReportSubmitClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showImageOptions();
    }
}
