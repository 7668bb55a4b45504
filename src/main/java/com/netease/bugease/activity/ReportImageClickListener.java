/*
 * Opens the image editor for one screenshot. The click passes the stored path, list index and
 * status.uploadRecord to ReportActivity.openImageEditor. The first flag is true only when
 * status.status is 4, and the second is always false.
 */
package com.netease.bugease.activity;

import android.view.View;

import com.netease.bugease.model.FilePathStatus;

class ReportImageClickListener implements View.OnClickListener {

    final ReportActivity activity;
    final FilePathStatus status;
    final String path;
    final int index;

    ReportImageClickListener(ReportActivity activity, FilePathStatus status, String path, int index) {
        this.activity = activity;
        this.status = status;
        this.path = path;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        boolean canDelete = status.status == 4;
        activity.openImageEditor(path, index, status.uploadRecord, Boolean.valueOf(canDelete), Boolean.valueOf(false));
    }
}
