/*
 * Loads the bitmap at path into its SketchView and stores it with a pixelated copy at factor 0.05.
 * The outcome is recorded in bitmapLoaded, which SketchFallbackLoadTask checks before it tries
 * again.
 */
package com.netease.bugease.view;

import android.graphics.Bitmap;
import com.netease.bugease.capture.BitmapUtil;

class SketchLoadTask implements Runnable {

    private final SketchView view;
    private final String path;

    SketchLoadTask(SketchView view, String path) {
        this.view = view;
        this.path = path;
    }

    @Override
    public void run() {
        Bitmap bitmap = view.loadBitmap(path);
        if (bitmap != null) {
            view.bitmap = bitmap;
            view.pixelatedBitmap = BitmapUtil.pixelate(bitmap, 0.05);
            view.bitmapLoaded = true;
            view.requestLayout();
            view.invalidate();
        } else {
            view.bitmapLoaded = false;
        }
    }
}
