/*
 * URL helpers add an imageView parameter string to http or https URLs and pass any other string
 * through as it is, so local paths reach image loaders unchanged. Local helpers read the image
 * size from the header, decode with power-of-two subsampling, and write JPEG copies into the cache
 * dir. The async compressor marks which outputs are new files, and those flags are what
 * deleteTempFiles needs to remove exactly those files. The download helpers do nothing until
 * subscribed and then run on Schedulers.io. blurBitmap scales first and then runs a nested-loop
 * box blur.
 */
package com.netease.meixue.data.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Image helpers: thumbnail URLs for the image server (imageView parameters on the URL), local
 * decoding, compression into the cache and saving as JPEG.
 */
public class ImageUtils {

    /** Longest side of an image after compression for upload. */
    private static final int MAX_SIDE = 1920;

    private static boolean isRemote(String url) {
        // Null and non-http strings count as local, so no parameters are ever appended to them.
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    private static String withParams(String url, String params) {
        if (!isRemote(url)) {
            return url;
        }
        // A URL without "?" gains "?imageView" followed by the params; one that already has a
        // query gains "&imageView" instead, so the existing parameters are kept. For example,
        // params "&thumbnail=200x100" on a URL with no query give "?imageView&thumbnail=200x100".
        return url + (url.contains("?") ? "&" : "?") + "imageView" + params;
    }

    private static String size(int width, int height) {
        // Negative sizes are clamped to 0, so size(-5, 300) gives "0x300".
        return Math.max(width, 0) + "x" + Math.max(height, 0);
    }

    public static String getThumbnailUrl(String url, int width, int height) {
        return withParams(url, "&thumbnail=" + size(width, height));
    }

    public static String getCropThumbnailUrl(String url, int width, int height) {
        // Same clamping as getThumbnailUrl, but with "y" between the two numbers.
        return withParams(url, "&thumbnail=" + Math.max(width, 0) + "y" + Math.max(height, 0));
    }

    public static String getFillThumbnailUrl(String url, int width, int height) {
        // Same clamping as getThumbnailUrl, but with "z" between the two numbers.
        return withParams(url, "&thumbnail=" + Math.max(width, 0) + "z" + Math.max(height, 0));
    }

    /** The first frame only, as JPEG: animated images stay still. */
    public static String getStaticThumbnailUrl(String url, int width, int height) {
        // Appends "&type=jpg" after the size, so the output differs from getThumbnailUrl only by
        // that format parameter.
        return withParams(url, "&thumbnail=" + size(width, height) + "&type=jpg");
    }

    public static String buildThumbnailUrl(String url, int width, int height, boolean allowAnimation) {
        // allowAnimation true keeps the plain thumbnail; false forces the JPEG form.
        return allowAnimation ? getThumbnailUrl(url, width, height) : getStaticThumbnailUrl(url, width, height);
    }

    public static String buildJpgThumbnailUrl(String url, int width, int height, boolean jpg) {
        // The flag here has the opposite sense to buildThumbnailUrl: true means the JPEG form.
        return jpg ? getStaticThumbnailUrl(url, width, height) : getThumbnailUrl(url, width, height);
    }

    public static String getResizedUrl(String url, int width, int height) {
        return getThumbnailUrl(url, width, height);
    }

    public static String getQualityUrl(String url) {
        // Adds only a quality parameter; no size is requested.
        return withParams(url, "&quality=85");
    }

    /**
     * The part of the image a view of viewWidth x viewHeight shows when the image is scaled to the
     * view's width and shifted down by offsetY view pixels. Null when a size is not positive.
     */
    public static String getCenterCropUrl(String url, int imageWidth, int imageHeight, int viewWidth,
                                          int viewHeight, int offsetY) {
        // Any non-positive size returns null rather than a URL, so callers must handle null.
        if (url == null || imageWidth <= 0 || imageHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return null;
        }
        // scale is the number of image pixels per view pixel. For an image of 1000x3000, a view of
        // 500x400 and offsetY 100: scale 2.0, cropHeight min(3000, 800) = 800, top min(2200, 200)
        // = 200, giving "&crop=0_200_1000_800&thumbnail=500x400".
        float scale = imageWidth / (float) viewWidth;
        // The crop is capped at the image height, so a short image is taken whole.
        int cropHeight = Math.min(imageHeight, Math.round(viewHeight * scale));
        // top is clamped into [0, imageHeight - cropHeight], so a large offset pins the window to
        // the bottom of the image and a negative one pins it to the top.
        int top = Math.max(0, Math.min(imageHeight - cropHeight, Math.round(offsetY * scale)));
        return withParams(url, "&crop=0_" + top + "_" + imageWidth + "_" + cropHeight
                + "&thumbnail=" + size(viewWidth, viewHeight));
    }

    /** Width and height of a local image file, read from its header only. */
    public static Point getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight; they are -1
        // when the file cannot be decoded, so the Point can be (-1, -1).
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new Point(options.outWidth, options.outHeight);
    }

    /** Decodes a local image, subsampled so that its longest side is at most MAX_SIDE. */
    public static Bitmap decodeScaledBitmap(String path) {
        Point size = getImageSize(path);
        int sample = 1;
        // The sample size doubles until the longest side, divided with integer division, fits
        // MAX_SIDE: for 5000x3000 it goes 1 (5000), 2 (2500), 4 (1250), so the decoded bitmap is
        // about 1250x750. An unreadable file leaves sample at 1, and decodeFile then returns null.
        while (Math.max(size.x, size.y) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static boolean saveJpeg(Bitmap bitmap, File file) {
        // Saves at quality 90.
        return saveJpegWithQuality(bitmap, file, 90);
    }

    public static boolean saveJpegWithQuality(Bitmap bitmap, File file, int quality) {
        if (bitmap == null || file == null) {
            return false;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // compress reports failure through its boolean, which is returned as it is.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            // Reached when the file cannot be opened for writing (FileNotFoundException is an
            // IOException).
            return false;
        } finally {
            // The stream is closed on success and on failure alike.
            closeQuietly(out);
        }
    }

    /**
     * Writes a scaled JPEG copy of the image into the cache dir and returns its path. GIF files
     * and images that cannot be decoded are returned unchanged.
     */
    public static String getCompressedCachePath(Context context, String path) {
        // The extension is checked without regard to case; a GIF is never re-encoded, since saving
        // it as JPEG would keep only one frame.
        if (path == null || path.toLowerCase().endsWith(".gif")) {
            return path;
        }
        Bitmap bitmap = decodeScaledBitmap(path);
        if (bitmap == null) {
            // An undecodable file falls back to the original path, so callers always get a path
            // back.
            return path;
        }
        File source = new File(path);
        // The name joins "compressed_", the hex hashCode of the absolute path, and the original
        // file name plus ".jpg" (photo.png becomes compressed_<hex>_photo.png.jpg). The same
        // source path therefore always maps to the same cache file, and repeat calls overwrite it.
        File out = new File(context.getCacheDir(), "compressed_"
                + Integer.toHexString(source.getAbsolutePath().hashCode()) + "_" + source.getName() + ".jpg");
        // A failed save also falls back to the original path.
        return saveJpeg(bitmap, out) ? out.getAbsolutePath() : path;
    }

    /**
     * Compresses each image on a worker thread, then hands the paths to the listener. The flag
     * beside each path is true when the path is a new temporary file (see deleteTempFiles).
     */
    public static void compressImagesAsync(final Context context, final List<String> paths,
                                           final ActionListener listener) {
        // A plain Thread, not Rx: the listener is called on this worker thread, so any UI work in
        // it must be moved to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> results = new ArrayList<>();
                List<Boolean> temporary = new ArrayList<>();
                for (String path : paths) {
                    String compressed = getCompressedCachePath(context, path);
                    results.add(compressed);
                    // The flag is true only when a new file was written, because only then does
                    // the result differ from the input; a null input yields a null result flagged
                    // false.
                    temporary.add(compressed != null && !compressed.equals(path));
                }
                // Called once, with both lists in the same order and of the same size as paths.
                listener.onBatchResult(results, temporary);
            }
        }).start();
    }

    public static void deleteTempFiles(List<String> paths, List<Boolean> temporary) {
        // Null lists do nothing; the loop stops at the shorter list, so mismatched sizes never
        // throw.
        if (paths == null || temporary == null) {
            return;
        }
        for (int i = 0; i < paths.size() && i < temporary.size(); i++) {
            // Only entries flagged true are deleted, so originals marked false by
            // compressImagesAsync stay; the result of delete is ignored.
            if (Boolean.TRUE.equals(temporary.get(i)) && paths.get(i) != null) {
                new File(paths.get(i)).delete();
            }
        }
    }

    /** Downloads url into the file at path; emits the file. */
    public static Observable<File> downloadToFile(final String url, final String path) {
        // fromCallable defers the download to subscription time, and any exception thrown inside
        // reaches the subscriber as onError.
        return Observable.fromCallable(new java.util.concurrent.Callable<File>() {
            @Override
            public File call() throws Exception {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                InputStream in = null;
                OutputStream out = null;
                try {
                    // A status other than 200 fails before the file is opened, so an error
                    // response never creates or truncates the target file.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                    }
                    // An existing file at path is overwritten.
                    File file = new File(path);
                    in = connection.getInputStream();
                    out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    return file;
                } finally {
                    // Both streams are closed and the connection is released whether the copy
                    // succeeds or throws.
                    closeQuietly(in);
                    closeQuietly(out);
                    connection.disconnect();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /** Downloads and decodes the image at url on a worker thread. */
    public static Observable<Bitmap> loadBitmapAsync(final String url) {
        return Observable.fromCallable(new java.util.concurrent.Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                // No status check here; for error statuses HttpURLConnection.getInputStream throws
                // an IOException, which becomes onError.
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                InputStream in = null;
                try {
                    in = connection.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // decodeStream returns null for data it cannot decode; throwing turns that
                    // into onError instead of a null item.
                    if (bitmap == null) {
                        throw new IOException("not an image: " + url);
                    }
                    return bitmap;
                } finally {
                    closeQuietly(in);
                    connection.disconnect();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * A blurred copy: the bitmap is scaled by scale, then box-blurred with the given radius.
     */
    public static Bitmap blurBitmap(Bitmap source, float scale, int radius) {
        // Each side is at least 1 pixel, so a tiny scale never asks createScaledBitmap for a zero
        // size; 1080x720 at scale 0.1 becomes 108x72.
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        // The scaled bitmap is copied to a mutable ARGB_8888 bitmap, so setPixels is allowed and
        // pixels unpack as 32-bit ARGB; the source is left untouched.
        Bitmap bitmap = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        // A radius below 1 returns only the scaled copy.
        if (radius < 1) {
            return bitmap;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Results go to a separate array, so every average reads unblurred neighbours rather than
        // values already blurred in this pass.
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is (2r+1) squared and clipped at the edges: radius 2 averages 25
                // pixels inside the image but only 9 at a corner. count is never 0, because the
                // centre pixel is always inside.
                for (int dy = -radius; dy <= radius; dy++) {
                    int yy = y + dy;
                    if (yy < 0 || yy >= height) {
                        continue;
                    }
                    for (int dx = -radius; dx <= radius; dx++) {
                        int xx = x + dx;
                        if (xx < 0 || xx >= width) {
                            continue;
                        }
                        int c = pixels[yy * width + xx];
                        // Alpha uses an unsigned shift so it stays within 0..255; the other
                        // channels are masked.
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        count++;
                    }
                }
                // Integer division truncates each average. The cost grows with width x height x
                // (2r+1) squared, which is why the bitmap is scaled down first.
                out[y * width + x] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
            }
        }
        bitmap.setPixels(out, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Close errors are swallowed, so a finally block never replaces the value being returned or
     * the exception already thrown.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
