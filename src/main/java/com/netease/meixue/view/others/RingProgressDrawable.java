/*
 * Drawable that draws a ring centered in its bounds as a full-circle track plus a progress arc.
 * The arc starts at twelve o'clock and sweeps clockwise in proportion to the drawable level out of
 * 10000. Sizes are fixed in dp and converted with DeviceUtils, so the ring does not scale with the
 * bounds.
 */
package com.netease.meixue.view.others;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.DrawableUtils;
import com.netease.meixue.utils.DeviceUtils;

public class RingProgressDrawable extends Drawable {
    private int level;
    private int maxLevel = 10000;

    /**
     * ringRadius is the inner radius. arcRadius, the stroke's center line, is derived from it in
     * init.
     */
    private float ringRadius;
    private float strokeWidth;
    private float arcRadius;
    private int progressColor;
    private int trackColor;

    private int centerY;
    private int centerX;

    private Paint trackPaint;
    private Paint progressPaint;

    private Context context;

    public RingProgressDrawable(Context context) {
        this.context = context;

        init();
    }

    private void init() {
        ringRadius = DeviceUtils.dpToPx(context, 26f);
        strokeWidth = DeviceUtils.dpToPx(context, 4f);
        trackColor = 0xffffff;
        progressColor = 0xffef3340;

        // Drawing along the stroke's midline puts the stroke's inner edge at ringRadius. For
        // example, 26 dp plus 4 / 2 dp gives 28 dp, so the stroke covers 26 to 30 dp.
        arcRadius = ringRadius + strokeWidth / 2f;

        initPaints();
    }

    private void initPaints() {
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(trackColor);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void draw(Canvas canvas) {
        // The track is drawn first so that the progress arc paints over it.
        drawArc(canvas, maxLevel, trackPaint);
        drawArc(canvas, level, progressPaint);
    }

    /**
     * This level parameter shadows the field. A level of 0 or less draws nothing, and a level of
     * 2500 gives a 90° sweep.
     */
    private void drawArc(Canvas canvas, int level, Paint paint) {
        if (level > 0) {
            Rect bounds = getBounds();
            centerX = bounds.centerX();
            centerY = bounds.centerY();
            RectF arcRect = new RectF();
            arcRect.left = centerX - arcRadius;
            arcRect.top = centerY - arcRadius;
            // This equals centerX + arcRadius, so the rectangle is a square of side 2 * arcRadius.
            arcRect.right = centerX - arcRadius + 2f * arcRadius;
            arcRect.bottom = centerY - arcRadius + 2f * arcRadius;

            // 初始点在正北方向
            float angle = 360f * ((float) level / maxLevel);
            canvas.drawArc(arcRect, -90f, angle, false, paint);
        }
    }

    @Override
    protected boolean onLevelChange(int level) {
        // The level is stored before the range check, so a value outside the range is still used
        // at the next draw but does not trigger one here.
        this.level = level;
        // Every level from 0 to 10000 inclusive triggers a redraw and reports a change.
        if (level >= 0 && level <= 10000) {
            invalidateSelf();
            return true;
        }

        return false;
    }

    @Override
    public void setAlpha(int alpha) {
        progressPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        progressPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return DrawableUtils.getOpacityFromColor(progressPaint.getColor());
    }
}
