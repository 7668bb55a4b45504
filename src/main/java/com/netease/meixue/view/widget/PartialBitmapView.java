/*
 * Draws a bitmap unscaled, shifted horizontally by a fraction of the view's width. setBitmap and
 * setOffset post their change to the UI thread and then invalidate, so they can be called from a
 * worker thread.
 */
package com.netease.meixue.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PartialBitmapView extends View {

    private Bitmap bitmap;
    private float offset;
    private Matrix matrix;

    private Paint paint;

    public PartialBitmapView(Context context) {super(context);init();}

    public PartialBitmapView(Context context, AttributeSet attrs) {super(context, attrs);init();}

    public PartialBitmapView(Context context, AttributeSet attrs, int defStyle) {super(context, attrs, defStyle);init();}

    public PartialBitmapView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        paint = new Paint();
        matrix = new Matrix();
    }

    public void setBitmap(final Bitmap bitmap) {
        // Only works when the context is an Activity; with any other context the bitmap is
        // silently not set.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PartialBitmapView.this.bitmap = bitmap;
                    invalidate();
                }
            });
        }
    }

    public void setOffset(final float offset) {
        // Same rule as setBitmap: with a non-Activity context the offset is dropped.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PartialBitmapView.this.offset = offset;
                    invalidate();
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            int width = getWidth();

            // Offset 1 puts the bitmap at the left edge and 0 puts it one full width to the left;
            // for example, width 400 and offset 0.5 give dx = -200.
            float dx = width * (offset - 1);
            matrix.setTranslate(dx, 0);
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }

}
