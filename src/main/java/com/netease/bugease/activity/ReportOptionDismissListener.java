/*
 * Dialog dismiss hook bound to one report screen; the redraw runs however the dialog was
 * dismissed, not only after a choice was made.
 */
package com.netease.bugease.activity;

import android.content.DialogInterface;

/**
 * Redraws the thumbnails when the image options close.
 */
class ReportOptionDismissListener implements DialogInterface.OnDismissListener {

    final ReportActivity activity;

    ReportOptionDismissListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.refreshScreenshots();
    }
}
