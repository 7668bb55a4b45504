/*
 * Caps a ScrollView's measured height. The cap defaults to 250dp, can be replaced by the first
 * attribute of the MaxHeightScrollView styleable in layout XML (already in pixels), or by
 * setMaxHeight in dp.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.netease.meixue.AppAttrs;
import com.netease.meixue.utils.DeviceUtils;

public class MaxHeightScrollView extends ScrollView {

    private float maxHeight = 250.f;

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Converts the default to pixels first, so the fallback passed to getDimension is in the
        // same unit as the attribute value.
        maxHeight = DeviceUtils.dpToPx(context, maxHeight);
        if (attrs != null) {
            final TypedArray attributes = context.obtainStyledAttributes(attrs, AppAttrs.StyleableAttrs.MaxHeightScrollView);
            maxHeight = attributes.getDimension(0, maxHeight);
            attributes.recycle();
        }
    }

    /**
     * Takes dp, unlike the XML attribute, and does not request layout by itself.
     */
    public void setMaxHeight(float maxHeightDp){
        maxHeight = DeviceUtils.dpToPx(getContext(), maxHeightDp);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // Only the size is clamped and the mode is kept: with a 750px cap, an AT_MOST 1000 spec
        // becomes AT_MOST 750. An UNSPECIFIED spec usually has size 0 and so passes through
        // uncapped.
        int newHeight = height > maxHeight ? (int) maxHeight : height;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, mode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
