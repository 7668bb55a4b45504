/*
 * Handles the negative button of the image editor's exit dialog. It only dismisses the dialog and
 * leaves the activity and its edits as they are.
 */
package com.netease.bugease.activity;

import android.content.DialogInterface;

class ImageEditExitDialogCancelListener implements DialogInterface.OnClickListener {

    final ImageEditActivity activity;

    ImageEditExitDialogCancelListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
