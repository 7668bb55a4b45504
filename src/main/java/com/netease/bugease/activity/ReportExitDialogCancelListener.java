/*
 * Handles the cancel button of the report screen's exit dialog. It only dismisses the dialog, and
 * ReportActivity stays open.
 */
package com.netease.bugease.activity;

import android.content.DialogInterface;

class ReportExitDialogCancelListener implements DialogInterface.OnClickListener {

    final ReportActivity activity;

    ReportExitDialogCancelListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
