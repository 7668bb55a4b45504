package com.netease.bugease.activity;

import android.content.Intent;
import android.view.View;

import com.netease.bugease.BugEase;
import com.netease.bugease.BugEaseResourceIds;

/**
 * Shared click handler of the report screen: close asks before leaving, send submits once the
 * input passes checkInput, and in reporter mode 1 the reporter field opens the member search
 * (request 5) with the current text.
 */
class ReportClickListener implements View.OnClickListener {

    final ReportActivity activity;

    ReportClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == BugEaseResourceIds.ViewResourceIds.report_tv_close) {
            activity.showCancelDialog();
        } else if (id == BugEaseResourceIds.ViewResourceIds.report_tv_send) {
            if (activity.checkInput()) {
                activity.submit();
            }
        } else if ((id == BugEaseResourceIds.ViewResourceIds.report_et_reporter
                || id == BugEaseResourceIds.ViewResourceIds.BE_reporter_layout)
                && BugEase.getConfig().getReporterMode() == 1) {
            Intent intent = new Intent(activity, SearchActivity.class);
            intent.putExtra("reporter", activity.reporterEdit.getText().toString());
            activity.startActivityForResult(intent, 5);
        }
    }
}
