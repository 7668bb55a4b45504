/*
 * Caps a scroll view's height at 85% of the screen height by replacing the parent's height spec
 * with an AT_MOST spec; for example, a 1920 px screen gives at most 1632 px.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.netease.meixue.utils.DeviceUtils;

public class CaptchaDialogScreenScrollView extends ScrollView {

    public CaptchaDialogScreenScrollView(Context context) {
        super(context);
    }

    public CaptchaDialogScreenScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaptchaDialogScreenScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeightMeasureSpec = heightMeasureSpec;

        // The parent's own height limit and mode are discarded here; if reading the screen height
        // throws, the parent's spec is passed on unchanged.
        try {
            int height = (int)(DeviceUtils.getScreenHeight(getContext()) * 0.85f);
            newHeightMeasureSpec =
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }
}
