/*
 * Handles the dialog's later button by storing one less than the current prompt count; for
 * example, a count of 2 becomes 1, and once it reaches 0 the dialog is no longer shown.
 */
package com.netease.bugease.report;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.netease.bugease.capture.BugEasePrefs;

class OverlayLaterListener implements View.OnClickListener {

    final OverlayPermissionHelper owner;
    final Context context;
    final int count;
    final Dialog dialog;

    OverlayLaterListener(OverlayPermissionHelper owner, Context context, int count, Dialog dialog) {
        this.owner = owner;
        this.context = context;
        this.count = count;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        BugEasePrefs.setPermissionDialogOpenTime(context, count - 1);
        dialog.dismiss();
    }

}
