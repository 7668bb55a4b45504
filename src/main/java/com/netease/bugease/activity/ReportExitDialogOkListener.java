/*
 * Handles the positive button of the report screen's exit dialog. It dismisses the dialog first
 * and then finishes ReportActivity.
 */
package com.netease.bugease.activity;

import android.content.DialogInterface;

class ReportExitDialogOkListener implements DialogInterface.OnClickListener {

    final ReportActivity activity;

    ReportExitDialogOkListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
