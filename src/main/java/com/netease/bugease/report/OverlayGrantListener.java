/*
 * Handles the dialog's enable button: it sets the prompt count to 0 so the dialog stops appearing,
 * closes the dialog, and tries to take the user to the overlay setting.
 */
package com.netease.bugease.report;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.netease.bugease.capture.BugEasePrefs;
import com.netease.bugease.capture.SystemUtils;

class OverlayGrantListener implements View.OnClickListener {

    final OverlayPermissionHelper owner;
    final Context context;
    final Dialog dialog;

    OverlayGrantListener(OverlayPermissionHelper owner, Context context, Dialog dialog) {
        this.owner = owner;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        BugEasePrefs.setPermissionDialogOpenTime(context, 0);
        dialog.dismiss();
        //also navigate user to settings page

        //for pre-23 devices
        boolean failed = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                ? !SystemUtils.isMiuiOverlayAllowed(context)
                : !owner.openOverlaySettings(context);
        // Below API 23, failure means the MIUI overlay check is still negative; from API 23 on, it
        // means the settings screen could not be opened.
        if (failed) {
            owner.showManualPermissionDialog(context);
        }
    }

}
