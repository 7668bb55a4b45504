/*
 * Draws a translucent rounded rectangle over the image on every onDraw, after BeautyImageView has
 * drawn its content. The mask color and corner radius can be changed through setters.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;

/**
 * 图片上增加mask background
 */
public class MaskImageView2 extends BeautyImageView {

    /**
     * Default alpha is (int)(255 * 0.2) = 51 on a dark gray.
     */
    private int maskColor = Color.argb((int) (255 * 0.2), 34, 34, 34);

    /**
     * In pixels, applied to all four corners; neither setter invalidates, so new values show on
     * the next draw.
     */
    private float radius = 8.f;

    public MaskImageView2(Context context) {
        super(context);
        init();
    }

    public MaskImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
    }

    private void init() {

    }

    /**
     * Builds a new ShapeDrawable on every draw. The bounds start at the left and top padding but
     * reach the full width and height, so right and bottom padding are covered too.
     */
    private void drawMask(Canvas canvas) {
        // 圆角 background
        float[] cornerRadii = {radius, radius, radius, radius,
                radius, radius, radius, radius};
        RoundRectShape roundRectShape = new RoundRectShape(cornerRadii, null, null);
        ShapeDrawable background = new ShapeDrawable(roundRectShape);
        background.getPaint().setColor(maskColor);
        background.getPaint().setStyle(Paint.Style.FILL);

        final int height = getHeight();
        final int width = getWidth();

        background.setBounds(getPaddingLeft(), getPaddingTop(), width, height);
        background.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMask(canvas);
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
