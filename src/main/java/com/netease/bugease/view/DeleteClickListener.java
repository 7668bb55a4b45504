/*
 * Click handler for the delete entry of a tag's options dialog. It closes the dialog and then
 * detaches the tag view from its parent, skipping either step when that reference is null.
 */
package com.netease.bugease.view;

import android.app.Dialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    private final DragTagView owner;
    private final Dialog dialog;
    private final DragTagView tag;

    DeleteClickListener(DragTagView owner, Dialog dialog, DragTagView tag) {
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
            tag.removeFromParent();
        }
    }
}
