/*
 * Keeps the description field at no more than 100 UTF-16 chars and refreshes the remaining-count
 * label after every change.
 */
package com.netease.bugease.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.netease.bugease.capture.ToastUtil;

class ReportDescriptionWatcher implements TextWatcher {

    final ReportActivity activity;

    ReportDescriptionWatcher(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int maxLen = 100;
        Editable editable = activity.descriptionEdit.getText();
        int length = editable.length();
        // Over the limit, the text is cut and set back. That setText fires this watcher again, and
        // the nested call sees a length of at most 100, so it only updates the counter.
        if (length > maxLen) {
            ToastUtil.showLong("限制输入100个字符");
            // The cursor position is saved before setText and clamped to the new length
            // afterwards.
            int index = Selection.getSelectionEnd(editable);
            String subUtf8;
            String str = editable.toString();
            try {
                // Cut at a code point boundary so surrogate pairs are not split.
                int safeMaxLen = str.offsetByCodePoints(0, str.codePointCount(0, maxLen));
                if (safeMaxLen > maxLen) {
                    // Example: 99 letters followed by a two-char emoji give a length of 101.
                    // codePointCount(0,100) is 100 and offsetByCodePoints returns 101, so the cut
                    // falls back to 99 and the pair is dropped whole.
                    safeMaxLen = str.offsetByCodePoints(0, str.codePointCount(0, maxLen) - 1);
                }
                maxLen = safeMaxLen;
                if (maxLen > 100) {
                    maxLen = 100;
                }
            } catch (Exception e) {
            }
            // If the code point calls throw, maxLen stays 100 and a plain cut is made.
            subUtf8 = str.substring(0, maxLen);
            activity.descriptionEdit.setText(subUtf8);
            editable = activity.descriptionEdit.getText();
            length = editable.length();
            if (index > length) {
                index = editable.length();
            }
            Selection.setSelection(editable, index);
        }
        // For example, 30 chars typed shows 70.
        activity.countText.setText(String.valueOf(100 - length));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
