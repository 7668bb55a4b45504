/*
 * Keyboard listener for the comment dialog: it shows the editing activity's toolbar when the soft
 * keyboard appears and calls hideToolbar(false) when it hides. If the context is not an
 * ImageEditActivity it prints the trace instead.
 */
package com.netease.bugease.capture;

import android.content.Context;

import com.netease.bugease.activity.ImageEditActivity;

final class ImageEditListener implements KeyboardObserver.KeyboardListener {
    final Context context;
    ImageEditListener(Context context) {
        this.context = context;
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        try {
            ((ImageEditActivity) context).showToolbar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onKeyboardHidden() {
        try {
            ((ImageEditActivity) context).hideToolbar(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
