/*
 * Click handler for the edit entry of a tag's options dialog. It dismisses the dialog first, then
 * opens DialogUtils' comment edit dialog for the same tag, passing false as the third argument.
 */
package com.netease.bugease.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import com.netease.bugease.capture.DialogUtils;

class EditClickListener implements View.OnClickListener {

    private final DragTagView owner;
    private final Dialog dialog;
    private final Context context;
    private final DragTagView tag;

    EditClickListener(DragTagView owner, Dialog dialog, Context context, DragTagView tag) {
        this.owner = owner;
        this.dialog = dialog;
        this.context = context;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        DialogUtils.showCommentEditDialog(context, tag, false);
    }
}
