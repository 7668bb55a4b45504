/*
 * Handles cancelling the tag dialog. If the comment field is empty or only whitespace, it shows a
 * confirm dialog with a red quit button. Both button listeners receive this object and read its
 * dialog and context fields. One removes the tag view; the other reopens the comment editor.
 */
package com.netease.bugease.capture;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;

import com.netease.bugease.BugEaseResourceIds;
import com.netease.bugease.view.DragTagView;

final class CancelListener implements DialogInterface.OnCancelListener {

    final DragTagView dialog;
    final EditText editText;
    final Context context;

    CancelListener(DragTagView dialog, EditText et, Context context) {
        this.dialog = dialog;
        this.editText = et;
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dlg) {
        // Any non-blank text skips the prompt, so cancelling simply closes. editText must be
        // non-null whenever dialog is.
        if (dialog != null && TextUtils.isEmpty(editText.getText().toString().trim())) {
            DialogUtils.createConfirmDialog(context, context.getString(BugEaseResourceIds.StringResourceIds.bugease_txt_cancel_tag), context.getString(BugEaseResourceIds.StringResourceIds.bugease_btn_quit), Color.argb(0xff, 0xfd, 0x55, 0x51),
                    new DismissClickListener(CancelListener.this), new SaveClickListener(CancelListener.this)).show();
        }
    }

}
