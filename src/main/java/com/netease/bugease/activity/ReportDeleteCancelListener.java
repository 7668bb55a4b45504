/*
 * Handles the cancel button of the delete confirmation dialog built by ReportDeleteClickListener.
 * It only dismisses the dialog, so nothing is cleared.
 */
package com.netease.bugease.activity;

import android.content.DialogInterface;

class ReportDeleteCancelListener implements DialogInterface.OnClickListener {

    final ReportDeleteClickListener listener;

    ReportDeleteCancelListener(ReportDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
