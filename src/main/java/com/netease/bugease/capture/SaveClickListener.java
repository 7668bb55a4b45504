/*
 * Confirm-button handler that reopens the comment editor for the same tag view, passing true, then
 * closes the confirm dialog.
 */
package com.netease.bugease.capture;

import android.content.DialogInterface;

class SaveClickListener implements DialogInterface.OnClickListener {
    final CancelListener cancel;

    SaveClickListener(CancelListener cancelListener) {
        cancel = cancelListener;
    }

    @Override
    public void onClick(DialogInterface alertDlg, int which) {
        DialogUtils.showCommentEditDialog(cancel.context, cancel.dialog, true);
        alertDlg.dismiss();
    }
}
