/*
 * A pager whose height comes from one chosen view rather than from the parent's height spec.
 * setMeasuredView picks that view and posts a layout request. Until a view is set, measuring is
 * left to the parent class.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WrapContentViewPager extends NoScrollViewPager {
    private View measuredView;

    public WrapContentViewPager(Context context) {
        super(context);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (measuredView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Height follows the measured view plus padding
        measuredView.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0,
                             View.MeasureSpec.UNSPECIFIED));
        // For example, a view 300px tall with 10px padding at top and bottom gives 320px.
        int height = measuredView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        // A zero height would collapse the pager, so the minimum height is used instead.
        if (height <= 0) {
            height = getMinimumHeight();
        }
        // EXACTLY makes the parent class use this height as given.
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }

    public void setMeasuredView(View measuredView) {
        this.measuredView = measuredView;
        // Posting delays the layout request until the message queue runs it, so it still takes
        // effect when called during a layout pass.
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }
}
