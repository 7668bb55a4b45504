/*
 * Image view that tints its whole image with a translucent color filter drawn over it in SRC_OVER
 * mode. Both constructors apply the default mask, and setPaintColor replaces it with a color the
 * caller chooses.
 */
package com.netease.meixue.tag.collect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;

import com.netease.meixue.view.widget.BeautyImageView;

public class MaskImageView extends BeautyImageView {

    public MaskImageView(Context context) {
        super(context);
        applyMaskColor();
    }

    public MaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyMaskColor();
    }


    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
    }


    // default translucent dark overlay
    private void applyMaskColor() {
        setColorFilter(new PorterDuffColorFilter(0x4C222222, PorterDuff.Mode.SRC_OVER));
    }

    public void setPaintColor(int paintColor) {
        // Replaces the current filter; with SRC_OVER, a fully opaque color would hide the image
        // entirely.
        setColorFilter(new PorterDuffColorFilter(paintColor, PorterDuff.Mode.SRC_OVER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
