/*
 * Draws a filled, anti-aliased circle over the normal view content, sized to the shorter side of
 * the view, in the color last passed to setColor.
 */
package com.netease.meixue.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {

    private Paint paint;

    public CircleView(Context context) {
        super(context);
        initPaint();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int smallerWidth = Math.min(getWidth(), getHeight());
        int radius = smallerWidth / 2;
        // The center is (radius, radius), so a non-square view puts the circle in its top-left
        // corner: a 100x60 view gives radius 30, centered at (30, 30).
        canvas.drawCircle(radius, radius, radius, paint);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

}
