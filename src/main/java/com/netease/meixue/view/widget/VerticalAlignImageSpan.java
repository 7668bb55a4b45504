/*
 * An image span that leaves the line height to the text, draws its drawable centred between the
 * line's top and bottom, and stretches it horizontally by widthScale.
 */
package com.netease.meixue.view.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span centred on the text line, with its width scaled by a factor (1.0 keeps the
 * drawable's bounds).
 */
public class VerticalAlignImageSpan extends ImageSpan {

    private final float widthScale;

    public VerticalAlignImageSpan(Drawable drawable, float widthScale) {
        super(drawable);
        this.widthScale = widthScale;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        // Copying the paint's own metrics means the image never makes the line taller or shorter.
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            fm.ascent = pfm.ascent;
            fm.descent = pfm.descent;
            fm.top = pfm.top;
            fm.bottom = pfm.bottom;
        }
        // A drawable 40 wide with scale 1.5 takes 60 pixels of the line.
        return Math.round(drawable.getBounds().right * widthScale);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // The bottom of the drawable's bounds is taken as its height. A line from 0 to 60 and a
        // drawable 40 high give an offset of 10.
        int transY = (bottom + top - drawable.getBounds().bottom) / 2;
        canvas.translate(x, transY);
        canvas.scale(widthScale, 1f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
