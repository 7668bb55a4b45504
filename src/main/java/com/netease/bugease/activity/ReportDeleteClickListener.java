/*
 * Asks for confirmation before the cached report is cleared. The dialog's message and button text
 * come from string resources, and the button colour is an opaque argb value. The confirm and
 * cancel handlers each receive this listener so they can reach the activity.
 */
package com.netease.bugease.activity;

import android.graphics.Color;
import android.view.View;

import com.netease.bugease.BugEaseResourceIds;
import com.netease.bugease.capture.DialogUtils;

class ReportDeleteClickListener implements View.OnClickListener {

    final ReportActivity activity;

    ReportDeleteClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.createConfirmDialog(activity,
                activity.getString(BugEaseResourceIds.StringResourceIds.bugease_txt_delete_msg),
                activity.getString(BugEaseResourceIds.StringResourceIds.bugease_txt_delete),
                Color.argb(255, 253, 85, 81),
                new ReportDeleteConfirmListener(this),
                new ReportDeleteCancelListener(this)).show();
    }
}
