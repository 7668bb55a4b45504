/*
 * Closes the manual-permission instructions dialog when its confirm button is tapped; it keeps no
 * other state.
 */
package com.netease.bugease.report;

import android.app.Dialog;
import android.view.View;

class OverlayDismissListener implements View.OnClickListener {

    final OverlayPermissionHelper owner;
    final Dialog dialog;

    OverlayDismissListener(OverlayPermissionHelper owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
