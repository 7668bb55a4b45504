package com.netease.bugease.view;

import android.content.DialogInterface;
import android.view.View;

/**
 * Forwards a CommonDialog button click to its DialogInterface listener; without one, the dialog
 * is dismissed.
 */
class CommonDialogButtonListener implements View.OnClickListener {

    final CommonDialog dialog;
    final DialogInterface.OnClickListener listener;
    final int which;

    CommonDialogButtonListener(CommonDialog dialog, DialogInterface.OnClickListener listener, int which) {
        this.dialog = dialog;
        this.listener = listener;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(dialog, which);
        } else {
            dialog.dismiss();
        }
    }
}
