/*
 * Records each text change of one EditText as an Input event carrying the field's whole current
 * text, masked when the field is a password input.
 */
package com.netease.bugease.buffer;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.netease.bugease.capture.ReportHelper;

class TextChangeListener implements TextWatcher {
    final EditText editText;
    final Long watcherId;
    final GestureRecorder factory;

    TextChangeListener(GestureRecorder factory, EditText editText, Long watcherId) {
        this.factory = factory;
        this.editText = editText;
        this.watcherId = watcherId;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CharSequence password = s;
        // The input type is read on every change, so a field switched to a password type later is
        // masked from then on.
        int inputType = editText.getInputType();
        if (GestureRecorder.isPasswordInput(inputType)) {
            // 如果是密码输入框 不读取内容，替换为固定字符
            password = "******";
        }
        // watcherId becomes the sequence id, so EventQueue keeps only the latest text while edits
        // stay in this field.
        UserEvent buffer = factory.buildInputEvent(editText, "Input", password.toString(), watcherId);
        ReportHelper.cache.addEvent(buffer);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
