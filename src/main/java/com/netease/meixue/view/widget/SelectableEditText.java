/*
 * An EditText that switches its enabled state off and back on each time it is attached to a
 * window.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class SelectableEditText extends EditText {
    public SelectableEditText(Context context) {
        super(context);
    }

    public SelectableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SelectableEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Because setEnabled(true) comes last, the view is always enabled after attaching, even if
        // it was disabled before.
        setEnabled(false);
        setEnabled(true);
    }
}
