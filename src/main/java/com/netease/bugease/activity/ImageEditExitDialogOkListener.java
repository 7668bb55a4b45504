/*
 * Handles the positive button of the image editor's exit dialog. It dismisses the dialog first and
 * then finishes ImageEditActivity, which closes the editor.
 */
package com.netease.bugease.activity;

import android.content.DialogInterface;

class ImageEditExitDialogOkListener implements DialogInterface.OnClickListener {

    final ImageEditActivity activity;

    ImageEditExitDialogOkListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
