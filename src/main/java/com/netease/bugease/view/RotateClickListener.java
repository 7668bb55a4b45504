/*
 * Click handler for the rotate entry of a tag's options dialog. It closes the dialog and then
 * flips the tag's point to the other side with toggleSide, skipping null references.
 */
package com.netease.bugease.view;

import android.app.Dialog;
import android.view.View;

class RotateClickListener implements View.OnClickListener {

    private final DragTagView owner;
    private final Dialog dialog;
    private final DragTagView tag;

    RotateClickListener(DragTagView owner, Dialog dialog, DragTagView tag) {
        this.owner = owner;
        this.dialog = dialog;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (tag != null) {
            tag.toggleSide();
        }
    }
}
