/*
 * Handles the confirm button of the delete dialog. It clears cached files through IssueUploader,
 * passing the current issue when ReportHelper.sdkConfig exists and null otherwise. It then drops
 * sdkConfig, hides the send-status layout and closes the dialog.
 */
package com.netease.bugease.activity;

import android.content.DialogInterface;
import android.view.View;

import com.netease.bugease.capture.ReportHelper;
import com.netease.bugease.report.IssueUploader;

class ReportDeleteConfirmListener implements DialogInterface.OnClickListener {

    final ReportDeleteClickListener listener;

    ReportDeleteConfirmListener(ReportDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (null != ReportHelper.sdkConfig) {
            IssueUploader.clearCachedFiles(listener.activity, ReportHelper.sdkConfig.getIssue());
        } else {
            IssueUploader.clearCachedFiles(listener.activity, null);
        }
        // Set to null only after clearCachedFiles has read it. Swapping the order would always
        // pass null.
        ReportHelper.sdkConfig = null;
        listener.activity.sendStateLayout.setVisibility(View.GONE);
        dialog.dismiss();
    }
}
