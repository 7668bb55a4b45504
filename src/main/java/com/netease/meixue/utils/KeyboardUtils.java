/*
 * Shows and hides the soft keyboard for a given view through the InputMethodManager obtained from
 * the application-wide AndroidApplication.me context, so callers need no Context of their own.
 */
package com.netease.meixue.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.netease.meixue.AndroidApplication;

public class KeyboardUtils {

    public static void showKeyboard(final View view) {
        if (view != null) {
            final InputMethodManager imm = (InputMethodManager) AndroidApplication.me.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (!view.hasFocus()) {
                view.requestFocus();
            }
            // Focus is requested first and showSoftInput is posted to the view's message queue, so
            // the show request runs after the focus change has been processed.
            view.post(new Runnable() {
                @Override
                public void run() {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }

    public static void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) AndroidApplication.me.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Same as hideKeyboard but passes the caller's hide flags through; view must be non-null here.
     */
    public static void hideKeyboardWithFlags(View view, int flags) {
        InputMethodManager imm = (InputMethodManager) AndroidApplication.me.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
    }
}
