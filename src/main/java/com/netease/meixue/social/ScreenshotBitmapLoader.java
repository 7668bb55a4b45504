/*
 * Produces a bitmap for sharing by rendering a screenshot view, not by returning the decoded file.
 * The stored file path is decoded off the main thread. The result is handed, with the stored file
 * name, to the SpecialShareScreenshotView, and the view itself is then drawn into a fresh bitmap
 * on the main thread; that bitmap is what subscribers receive.
 */
package com.netease.meixue.social;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.netease.meixue.social.special.SpecialShareScreenshotView;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ScreenshotBitmapLoader implements ShareBitmapLoader {

    /**
     * All three fields are set only by the constructor and are read when the Observable runs.
     */
    private SpecialShareScreenshotView screenshotView;
    private String fileName;
    private String imagePath;

    public ScreenshotBitmapLoader(SpecialShareScreenshotView screenshotView, String path, String fileName) {
        this.screenshotView = screenshotView;
        this.imagePath = path;
        this.fileName = fileName;
    }

    @Override
    public Observable<Bitmap> createShareBitmap(String imagePath, final int pxMaxShortSide) {
        return Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                Bitmap bmp = null;
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // ARGB_8888 keeps full colour and alpha for the decoded image.
                opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // ScreenshotBitmapLoader.this selects the path stored by the constructor; without
                // the qualifier, the method parameter of the same name would shadow it.
                bmp = BitmapFactory.decodeFile(ScreenshotBitmapLoader.this.imagePath, opts);

                return bmp;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        screenshotView.show(bitmap, fileName);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Bitmap, Bitmap>() {
                    @Override
                    public Bitmap call(Bitmap bitmap) {
                        // The output takes the view's current width and height.
                        // Bitmap.createBitmap rejects a zero size, so the view must already be
                        // measured at this point.
                        Bitmap bmp = Bitmap.createBitmap(screenshotView.getWidth(), screenshotView.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bmp);
                        Drawable bgDrawable = screenshotView.getBackground();
                        if (bgDrawable != null) {
                            bgDrawable.draw(canvas);
                        } else {
                            // Without a background drawable, the canvas is first filled with
                            // opaque white, so transparent parts of the view don't stay
                            // transparent in the shared image.
                            canvas.drawColor(0xffffffff);
                        }
                        screenshotView.draw(canvas);
                        return bmp;
                    }
                });
    }
}
