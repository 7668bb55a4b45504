package com.netease.meixue.view.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The {@link TagFlowLayout} used by the interest and skin-type cards of the home feed.
 */
public class CustomTagFlowLayout extends TagFlowLayout {

    public CustomTagFlowLayout(Context context) {
        super(context);
    }

    public CustomTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
