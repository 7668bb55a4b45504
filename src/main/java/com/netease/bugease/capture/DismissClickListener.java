/*
 * Confirm-button handler that removes the tag view held by the owning CancelListener, then closes
 * the confirm dialog.
 */
package com.netease.bugease.capture;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final CancelListener cancel;

    DismissClickListener(CancelListener cancelListener) {
        cancel = cancelListener;
    }

    @Override
    public void onClick(DialogInterface alertDlg, int which) {
        cancel.dialog.removeFromParent();
        alertDlg.dismiss();
    }
}
