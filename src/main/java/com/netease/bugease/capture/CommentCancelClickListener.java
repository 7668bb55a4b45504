/*
 * Handles the comment editor's cancel button: a tag created for this edit is removed; otherwise
 * the pre-edit text is put back. Either way the dialog is then dismissed.
 */
package com.netease.bugease.capture;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.netease.bugease.view.DragTagView;

final class CommentCancelClickListener implements View.OnClickListener {
    final DragTagView tagView;
    final boolean isNewTag;
    final EditText editText;
    final String initialTagContent;
    final Dialog dialog;
    CommentCancelClickListener(DragTagView tagView, boolean isNewTag, EditText edit, String initialTagContent, Dialog dialog) {
        this.tagView = tagView;
        this.isNewTag = isNewTag;
        this.editText = edit;
        this.initialTagContent = initialTagContent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (tagView != null && isNewTag) {
            tagView.removeFromParent();
        } else {
            // The editor is reset too, since the dismiss handler afterwards copies the editor's
            // trimmed text into the tag.
            editText.setText(initialTagContent);
            tagView.setText(initialTagContent);
        }
        dialog.dismiss();
    }
}
