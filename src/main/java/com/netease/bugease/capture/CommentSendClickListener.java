package com.netease.bugease.capture;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.netease.bugease.view.DragTagView;

final class CommentSendClickListener implements View.OnClickListener {
    final EditText editText;
    final DragTagView tagView;
    final Dialog dialog;
    CommentSendClickListener(EditText edit, DragTagView tagView, Dialog dialog) {
        this.editText = edit;
        this.tagView = tagView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String txt = editText.getText().toString().trim();
        // Same rules as the Done key: non-blank text is trimmed into the tag, blank text removes
        // it, then the dialog closes.
        if (!TextUtils.isEmpty(txt)) {
            tagView.setText(txt.trim());
        } else {
            if (tagView != null) {
                tagView.removeFromParent();
            }
        }
        dialog.dismiss();
    }
}
