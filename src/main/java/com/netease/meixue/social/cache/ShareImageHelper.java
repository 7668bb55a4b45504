/*
 * Prepares images for sharing. It loads a local or web image as a downsampled bitmap off the main
 * thread, falling back to a bundled default logo, and writes bitmaps or downloads to timestamped
 * JPEG files in a share cache folder. It can also compose a blurred, padded and rescaled copy of a
 * bitmap. The Rx helpers turn errors into the default bitmap or a null path rather than an error
 * signal, so subscribers must handle null. prepareShareImage feeds saveBitmapToFile, and every new
 * file goes through getShareCacheDir, which also trims the cache.
 */
package com.netease.meixue.social.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Patterns;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.image.ImageUtils;

import rx.functions.Func1;
import rx.Observable;
import rx.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

public class ShareImageHelper {
    /**
     * Prefers the external cache and falls back to internal cache when external storage gives
     * null. When the folder holds more than 10 entries, all of them are deleted, so a path
     * returned earlier may vanish on a later call: with 11 cached files, the next call empties the
     * folder.
     */
    public static String getShareCacheDir() {
        File dir = AndroidApplication.me.getExternalCacheDir();
        if (dir == null) {
            dir = AndroidApplication.me.getCacheDir();
        }
        dir = new File(String.format("%s%s%s",dir.getPath(), File.separator, "share_caches"));
        if (!dir.exists()){
            dir.mkdirs();
        }else if(dir.isDirectory() && dir.listFiles().length > 10){
            File[] list = dir.listFiles();
            for(File file : list){
                file.delete();
            }
        }
        return dir.getAbsolutePath();
    }

    /**
     * Decodes url, a web URL or a file path, so that each side comes near boundSize. A bounds-only
     * pass picks inSampleSize, then a pixel pass decodes. An empty url gives the default share
     * logo, and IOException from the network is thrown to the caller.
     */
    private static Bitmap loadBitmap(Resources resources, String url, int boundSize) throws IOException {
        Bitmap smallBitmap = null, retBitmap = null;
        if (!TextUtils.isEmpty(url)) {
            int retry = 0;
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inSampleSize = 1;
            if (boundSize > 0) {
                float xScale, yScale;
                option.inJustDecodeBounds = true;
                // For web URLs the bounds pass reads a thumbnail sized to boundSize, and url is
                // reassigned so the later pixel decode reads that same thumbnail.
                if(Patterns.WEB_URL.matcher(url).matches()){
                    url = ImageUtils.getStaticThumbnailUrl(url, boundSize, boundSize);
                    InputStream in = new URL(url).openConnection().getInputStream();
                    try {
                        smallBitmap = BitmapFactory.decodeStream(in, null, option);
                    } finally {
                        in.close();
                    }
                }else {
                    smallBitmap = BitmapFactory.decodeFile(url, option);
                }
                option.inJustDecodeBounds = false;
                xScale = (float) option.outWidth / (float) boundSize;
                yScale = (float) option.outHeight / (float) boundSize;
                // Example with boundSize 150: a 600x300 image gives xScale 4 and yScale 2, so
                // inSampleSize = (int)(4 + 0.9) = 4. A 160x100 image gives xScale about 1.07, and
                // (int)1.97 = 1. When boundSize is 0 or less, inSampleSize stays 1 and the image
                // decodes at full size.
                if (xScale > 1 || yScale > 1) {
                    if (xScale > yScale){
                        option.inSampleSize = (int) (xScale + 0.9f);
                    } else {
                        option.inSampleSize = (int) (yScale + 0.9f);
                    }
                }
            }
            // retry is tested before it is incremented, so values 0 to 10 pass and there are up to
            // 11 decodes. Each OutOfMemoryError raises inSampleSize by one, for example from 4 to
            // 5.
            while (retry++ <= 10) {
                try {
                    // Each attempt opens a new connection, because the previous stream was closed
                    // after decoding.
                    if(Patterns.WEB_URL.matcher(url).matches()){
                        InputStream in = new URL(url).openConnection().getInputStream();
                        try {
                            retBitmap = BitmapFactory.decodeStream(in, null, option);
                        } finally {
                            in.close();
                        }
                    }else {
                        retBitmap = BitmapFactory.decodeFile(url, option);
                    }
                    return retBitmap;
                } catch (OutOfMemoryError e) {
                    // just lower the SampleSize, and keep trying;
                    option.inSampleSize++;
                    e.printStackTrace();
                }
            }
            // Reached only when every attempt ran out of memory.
            retBitmap = smallBitmap;
        } else {
            retBitmap = BitmapFactory.decodeResource(resources, R.drawable.beauty_default_share_logo);
        }
        return retBitmap;
    }

    /**
     * Loads url at a 150-pixel bound on a fresh thread. Any thrown error, including IOException
     * from loadBitmap, is replaced by the default share logo, so the stream emits one item instead
     * of failing.
     */
    public static Observable<Bitmap> prepareShareImage(final String url) {
        return Observable
                .fromCallable(new Callable<Bitmap>() {
                    @Override
                    public Bitmap call() throws Exception {
                        return loadBitmap(AndroidApplication.me.getResources(), url, 150);
                    }
                })
                .onErrorReturn(new Func1<Throwable, Bitmap>() {
                    @Override
                    public Bitmap call(Throwable throwable) {
                        throwable.printStackTrace();
                        return BitmapFactory.decodeResource(AndroidApplication.me.getResources(), R.drawable.beauty_default_share_logo);
                    }
                })
                .subscribeOn(Schedulers.newThread());
    }

    /**
     * The file is named by the current milliseconds plus .jpg, so two calls in the same
     * millisecond share one file, which then already exists and is reused. A failure to create the
     * file is only printed, so the returned File may not exist on disk.
     */
    public static File createShareImageFile(){
        File imageFile = new File(String.format("%s%s%s%s", getShareCacheDir(), File.separator, System.currentTimeMillis(), ".jpg"));
        if(!imageFile.exists()){
            try {
                imageFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return imageFile;
    }

    /**
     * A null observable gives a single null path. Otherwise each bitmap is written as JPEG on the
     * io scheduler and mapped to its path. A null bitmap or any error maps to null.
     */
    public static Observable<String> saveBitmapToFile(Observable<Bitmap> observable){
        return observable == null ? Observable.just((String) null) : observable
                .observeOn(Schedulers.io())
                .map(new Func1<Bitmap, String>() {
                    @Override
                    public String call(Bitmap bitmap) {
                        if(bitmap != null){
                            File imageFile = createShareImageFile();
                            ImageUtils.saveJpeg(bitmap, imageFile);
                            return imageFile.getPath();
                        }else {
                            return null;
                        }
                    }
                })
                .onErrorReturn(new Func1<Throwable, String>() {
                    @Override
                    public String call(Throwable throwable) {
                        throwable.printStackTrace();
                        return null;
                    }
                });
    }

    /**
     * Input that is not a web URL, such as a local path, passes through unchanged. A web URL is
     * downloaded into a new share cache file, and the stream emits that file's absolute path, or
     * null on error. The target file is created when localizeImage is called, not when the result
     * is subscribed.
     */
    public static Observable<String> localizeImage(String url) {
        return !Patterns.WEB_URL.matcher(url).matches() ? Observable.just(url) :
                ImageUtils.downloadToFile(url, createShareImageFile().getAbsolutePath()).map(new Func1<File, String>() {
                    @Override
                    public String call(File file) {
                        return file.getAbsolutePath();
                    }
                }).onErrorReturn(new Func1<Throwable, String>() {
                    @Override
                    public String call(Throwable throwable) {
                        throwable.printStackTrace();
                        return null;
                    }
                });
    }

    /**
     * Round-trips the image through in-memory JPEG at the given quality, which is 0 to 100, and
     * returns a newly decoded bitmap that carries JPEG artifacts and has no alpha.
     */
    public static Bitmap compressBitmap(Bitmap image, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }

    /**
     * Returns null when either target dimension is zero. Otherwise the source is JPEG-compressed
     * at quality 50, drawn at the top left on a canvas filled with color and 10 pixels taller,
     * blurred, and then stretched to exactly targetWidth by targetHeight, ignoring aspect ratio.
     */
    public static Bitmap composeShareImage(Bitmap source, int color, int targetWidth, int targetHeight) {
        Bitmap bitmap = null;
        if(targetHeight !=0 && targetWidth !=0){
            source = compressBitmap(source, 50);
            float yPadding =10;
            // Draw the image on a solid background with extra space at the bottom.
            bitmap = Bitmap.createBitmap(source.getWidth() + 0,(int) (source.getHeight() + yPadding), Bitmap.Config.ARGB_8888);
            Canvas canvasTemp = new Canvas(bitmap);
            canvasTemp.drawColor(color);

            canvasTemp.drawBitmap(source, 0, 0, new Paint());
            bitmap = ImageUtils.blurBitmap(bitmap, 0.8f, 10);

            // Example: a 100x90 source becomes 100x100 after padding, and targets of 200x300 give
            // scales 2 and 3.
            float xScale = (float) targetWidth / bitmap.getWidth();
            float yScale = (float) targetHeight / bitmap.getHeight();

            Matrix matrix = new Matrix();
            matrix.setScale(xScale, yScale);

            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }
}
