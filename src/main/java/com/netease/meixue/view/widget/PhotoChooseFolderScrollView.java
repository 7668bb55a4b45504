/*
 * A ScrollView whose height is never measured above 360dp, whatever size its parent offers.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.netease.meixue.utils.DeviceUtils;

public class PhotoChooseFolderScrollView extends ScrollView{

    public PhotoChooseFolderScrollView(Context context) {
        super(context);
    }

    public PhotoChooseFolderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoChooseFolderScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // Replaces the parent's spec with AT_MOST 360dp, so even an EXACTLY spec from the
            // parent is ignored; if the conversion throws, the parent's spec is used unchanged.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(DeviceUtils.dpToPx(getContext(), 360), MeasureSpec.AT_MOST);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
