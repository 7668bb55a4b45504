/*
 * Editor action handler for the search field of one search screen, which runs the search on the
 * field's text and then hides the keyboard.
 */
package com.netease.bugease.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * The keyboard's search key runs the search and closes the keyboard.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // actionId and event are not checked, so any editor action runs the search, not only the
        // search key.
        activity.search(v.getText().toString());
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        // Returning true reports the action as consumed, so the editor does not apply its own
        // default action afterwards.
        return true;
    }
}
