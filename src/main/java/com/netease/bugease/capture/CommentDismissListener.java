/*
 * Runs whenever the comment dialog is dismissed, whichever button, key or cancel closed it. It
 * writes the editor's trimmed text into the tag, then tells the editing activity to restore its
 * mode and hide its mask. Last, it detaches the keyboard listener that was registered when the
 * dialog opened.
 */
package com.netease.bugease.capture;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.netease.bugease.activity.ImageEditActivity;
import com.netease.bugease.view.DragTagView;

final class CommentDismissListener implements DialogInterface.OnDismissListener {
    final DragTagView tagView;
    final EditText editText;
    final Context context;
    final KeyboardObserver keyboardObserver;
    final KeyboardObserver.KeyboardListener keyboardListener;
    CommentDismissListener(DragTagView tagView, EditText edit, Context context, KeyboardObserver keyboardObserver, KeyboardObserver.KeyboardListener keyboardListener) {
        this.tagView = tagView;
        this.editText = edit;
        this.context = context;
        this.keyboardObserver = keyboardObserver;
        this.keyboardListener = keyboardListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (tagView != null) {
            String txt = editText.getText().toString().trim();
            tagView.setText(txt);
        }

        // The three calls share one try, so a failed cast or call skips the calls after it and
        // only prints the trace.
        try {
            ((ImageEditActivity) context).restoreMode();
            ((ImageEditActivity) context).hideMask();
            keyboardObserver.removeListener(keyboardListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
