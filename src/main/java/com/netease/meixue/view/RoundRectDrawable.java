/*
 * Drawable that fills its bounds with a single-color rounded rectangle with a fixed corner radius.
 * onBoundsChange records the width and height, and draw rebuilds the rectangle from them on each
 * call.
 */
package com.netease.meixue.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RoundRectDrawable extends Drawable {


    private RectF bounds = new RectF();
    private Paint paint;
    private int width;
    private int height;
    private int cornerRadius;

    public RoundRectDrawable(int color, int cornerRadius) {
        this.cornerRadius = cornerRadius;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        // The reused RectF is reset on each draw, so it spans the latest recorded size from the
        // origin, not from the bounds' left and top offsets.
        bounds.set(0, 0, width, height);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }


    @Override
    protected void onBoundsChange(Rect bounds) {
        width = bounds.width();
        height = bounds.height();
    }
}
