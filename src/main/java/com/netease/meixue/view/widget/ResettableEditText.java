/*
 * An EditText that switches its enabled state off and back on each time it is attached to a
 * window; the four constructors pass straight through to EditText.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ResettableEditText extends EditText {

    public ResettableEditText(Context context) {
        super(context);
    }

    public ResettableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResettableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ResettableEditText(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Toggle the enabled state to reset the view once attached
        setEnabled(false);
        // Disabling then enabling in the same call leaves the view enabled, even if it was
        // disabled before attaching.
        setEnabled(true);
    }
}
