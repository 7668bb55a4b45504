/*
 * Fills the whole view with a linear gradient from startColor at the top-left corner to endColor
 * at the bottom-right. Both colors start as R.color.white, so the fill is uniform until setColors
 * is called. setColors stores the pair and invalidates, and draw builds the gradient again from
 * the current size and colors.
 */
package com.netease.meixue.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.netease.meixue.R;

public class GradientVerticalLine extends View {

    private Paint paint;

    private LinearGradient gradient;

    int startColor;
    int endColor;

    public GradientVerticalLine(Context context) {
        super(context);
        initPaint();
    }

    public GradientVerticalLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        startColor = ContextCompat.getColor(getContext(), R.color.white);
        endColor = ContextCompat.getColor(getContext(), R.color.white);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        paint.setShader(gradient);
        // Building the gradient on each draw picks up both size changes and new colors without a
        // separate size callback.
        gradient = new LinearGradient(0, 0, getWidth(), getHeight(), startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(gradient);

        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    public void setColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

}
