/*
 * An image view kept square at the width the parent allows.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A {@link BeautyImageView} whose height always equals its measured width.
 */
public class SquareBeautyImageView extends BeautyImageView {

    public SquareBeautyImageView(Context context) {
        super(context);
    }

    public SquareBeautyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec also serves as the height spec, so the parent class measures for a
        // square; the next line then forces the height to equal the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
