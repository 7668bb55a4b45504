/*
 * Clickable span that draws its text underlined and, when clicked, passes its stored link text to
 * the listener if one was given.
 */
package com.netease.meixue.text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan {

    private String linkText;
    private OnLinkClickListener listener;

    public LinkSpan(String linkText, OnLinkClickListener listener) {
        this.linkText = linkText;
        this.listener = listener;
    }

    /**
     * Unlike ClickableSpan's default, only the underline is set here; the link colour is not
     * applied.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(true);
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onLinkClick(linkText);
        }
    }

    public interface OnLinkClickListener {
        void onLinkClick(String linkText);
    }
}
