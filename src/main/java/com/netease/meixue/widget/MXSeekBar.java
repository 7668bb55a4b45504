/*
 * An AppCompatSeekBar with the three standard view constructors; its performClick override only
 * calls the superclass and adds no behavior.
 */
package com.netease.meixue.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

public class MXSeekBar extends AppCompatSeekBar {

    public MXSeekBar(Context context) {
        super(context);
    }

    public MXSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MXSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
