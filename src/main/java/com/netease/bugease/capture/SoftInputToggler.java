/*
 * Runnable that matches keyboard visibility to the edit field's focus when it runs. It shows the
 * soft keyboard if the field is focused and hides it otherwise.
 */
package com.netease.bugease.capture;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class SoftInputToggler implements Runnable {

    final EditText editText;

    SoftInputToggler(EditText et) {
        editText = et;
    }

    @Override
    public void run() {
        InputMethodManager inputMgr = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (editText.isFocused()) {
            inputMgr.showSoftInput(editText, 0);
        } else {
            // Hiding is keyed by the field's window token rather than the view, so it closes the
            // keyboard for the whole window.
            inputMgr.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
