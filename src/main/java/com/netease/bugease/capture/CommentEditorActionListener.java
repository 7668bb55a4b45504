/*
 * Handles the soft keyboard's Done action in the comment editor with the same outcome as the send
 * button: non-blank text becomes the tag's trimmed text, blank text removes the tag, and the
 * dialog closes.
 */
package com.netease.bugease.capture;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.bugease.view.DragTagView;

final class CommentEditorActionListener implements TextView.OnEditorActionListener {
    final EditText editText;
    final DragTagView tagView;
    final Dialog dialog;
    CommentEditorActionListener(EditText edit, DragTagView tagView, Dialog dialog) {
        this.editText = edit;
        this.tagView = tagView;
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other action returns false so the editor falls back to its default handling;
        // returning true for Done consumes it.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String txt = editText.getText().toString().trim();
            // Emptiness is checked after trimming, so whitespace-only text removes the tag
            // instead of keeping it with empty text.
            if (!TextUtils.isEmpty(txt)) {
                tagView.setText(txt.trim());
            } else {
                if (tagView != null) {
                    tagView.removeFromParent();
                }
            }
            dialog.dismiss();

            return true;
        }
        return false;
    }
}
