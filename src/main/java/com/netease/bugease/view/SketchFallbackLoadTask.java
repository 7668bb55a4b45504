/*
 * Loads the sketch bitmap only if the SketchView has not already marked it loaded. On success it
 * stores the bitmap and a pixelated copy at factor 0.05, then relayouts and redraws; otherwise it
 * shows a toast.
 */
package com.netease.bugease.view;

import android.graphics.Bitmap;
import android.widget.Toast;
import com.netease.bugease.capture.BitmapUtil;

class SketchFallbackLoadTask implements Runnable {

    private final SketchView view;
    private final String path;

    SketchFallbackLoadTask(SketchView view, String path) {
        this.view = view;
        this.path = path;
    }

    @Override
    public void run() {
        if (!view.bitmapLoaded) {
            Bitmap bitmap = view.loadBitmap(path);
            if (bitmap != null) {
                // bitmapLoaded is not set here, unlike in SketchLoadTask.
                view.bitmap = bitmap;
                view.pixelatedBitmap = BitmapUtil.pixelate(bitmap, 0.05);
                view.requestLayout();
                view.invalidate();
            } else {
                Toast.makeText(view.context, "非法文件！", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
