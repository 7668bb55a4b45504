/*
 * Clickable text span drawn without the default underline; its click handler does nothing unless a
 * subclass overrides onClick.
 */
package com.netease.meixue.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class NoUnderlineSpan extends ClickableSpan {

    @Override public void onClick(View widget) {

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
