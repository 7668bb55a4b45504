/*
 * Keeps the tag in step with the comment editor while typing. Each change is copied into the tag
 * at once, and after a change the send view is enabled and text longer than 20 characters is cut
 * back with a toast.
 */
package com.netease.bugease.capture;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.netease.bugease.BugEaseResourceIds;
import com.netease.bugease.view.DragTagView;

final class TagTextWatcher implements TextWatcher {
    final DragTagView tagView;
    final View sendView;
    final EditText editText;
    final Context context;

    TagTextWatcher(final DragTagView tagView, View sendView, EditText edit, Context context) {
        this.tagView = tagView;
        this.sendView = sendView;
        this.editText = edit;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        tagView.setText(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Send is only enabled here, never disabled, so clearing the text leaves it enabled.
        if (s != null&&s.length()>0) {
            sendView.setEnabled(true);
            int len = editText.getText().length();
            if (len > 20) {
                // This setText re-enters the watcher; the second pass sees 20 characters and
                // stops. The caret is then moved to the end because setText resets it.
                editText.setText(s.toString().substring(0, 20));
                editText.setSelection(editText.getText().length());
                DialogUtils.showToastAbove(context, editText, context.getString(BugEaseResourceIds.StringResourceIds.bugease_hint_tag_reach_max_size));
            }
        }
    }
}
