/*
 * Drawable that fills its bounds with a solid background color and draws one bitmap on top,
 * centred. The color and image come from resource ids; the shorter constructors default to white
 * and the common empty image. In original-size mode the bitmap is drawn unscaled. Otherwise
 * onBoundsChange derives a square side from the short edge, and draw scales the bitmap into that
 * square.
 */
package com.netease.meixue.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;

public class CenteredImageDrawable extends Drawable {


    private int backgroundColor;
    private Bitmap bitmap;
    private Paint paint;
    private int width;
    private int height;
    private int imageSize = 0;
    private boolean keepOriginalSize;

    public CenteredImageDrawable(Resources resources, int backgroundColor, int imageRes, boolean keepOriginalSize) {
        // backgroundColor arrives as a color resource id and is resolved through the application
        // context, not through the given resources.
        this.backgroundColor = ContextCompat.getColor(AndroidApplication.me, backgroundColor);
        this.keepOriginalSize = keepOriginalSize;
        Drawable drawable = resources.getDrawable(imageRes);
        // Only a BitmapDrawable supplies the bitmap; other drawable types leave the field unset.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setDither(true);
    }

    public CenteredImageDrawable(Resources resources) {
        this(resources, R.color.white);
    }

    public CenteredImageDrawable(Resources resources, int backgroundColor) {
        this(resources, backgroundColor, R.drawable.empty_common, false);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(backgroundColor);

        if (keepOriginalSize) {
            // Negative gaps clamp to 0, so a bitmap larger than the bounds starts at the left or
            // top edge. Example: width 300 and bitmap width 100 give left 100.
            int left = Math.max(0, width - bitmap.getWidth()) / 2;
            int top = Math.max(0, height - bitmap.getHeight()) / 2;
            canvas.drawBitmap(bitmap, left, top, paint);
        } else {
            if (imageSize > 0) {
                Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                // The whole bitmap is scaled into this square, so a non-square image is stretched.
                // Example: 500 x 300 bounds give imageSize 120, and dst runs from (190,90) to
                // (310,210).
                Rect dst = new Rect((width - imageSize) / 2, (height - imageSize) / 2, (width + imageSize) / 2, (height + imageSize) / 2);
                canvas.drawBitmap(bitmap, src, dst, paint);
            }
        }


    }

    @Override
    public void setAlpha(int alpha) {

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
        int shortEdge = Math.min(width, height);

        if (shortEdge > 0) {
            // Example: 400 x 250 bounds give imageSize 100. Empty bounds give 0, and draw then
            // skips the image.
            imageSize = (int) (shortEdge / 2.5);
        } else {
            imageSize = 0;
        }
    }
}
