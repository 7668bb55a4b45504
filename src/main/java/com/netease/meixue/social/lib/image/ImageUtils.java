/*
 * Helpers for preparing share images: shrinking encoded image bytes under a size limit by JPEG
 * re-encoding, and checking the pixel height of a local image file.
 */
package com.netease.meixue.social.lib.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Patterns;

import java.io.ByteArrayOutputStream;

public class ImageUtils {

    /**
     * Quality drops by a factor of 0.8 each run, truncated to an int: run 1 gives 80, run 2 gives
     * 64, run 3 gives 51 and run 10 gives 10. The first run that comes in under expectedLen wins;
     * after ten runs, the quality-10 output is returned even if it is still too large. Input that
     * is null or already within the limit comes back untouched.
     */
    public static byte[] compressImage(byte[] input, int expectedLen) {
        if (input == null || input.length <= expectedLen) {
            return input;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        Bitmap bitmap = BitmapFactory.decodeByteArray(input, 0, input.length);
        int compressedQuality = 100;
        boolean keepCompressing = true;
        int compressRun = 1;
        while (keepCompressing && compressRun <= 10) {
            compressedQuality = (int) (100 * Math.pow(0.8, compressRun));
            bitmap.compress(Bitmap.CompressFormat.JPEG, compressedQuality, output);
            if (output == null || output.size() >= expectedLen) {
                //  go on; the last pass is kept as the smallest result
                if (compressRun < 10) {
                    output.reset();
                }
                compressRun++;
            } else {
                //  ok
                keepCompressing = false;
            }
        }

        if (output != null) {
            input = output.toByteArray();
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            if (input.length > expectedLen) {
                // could not compress below expectedLen
            }
        }
        return input;
    }

    /**
     * Web URLs are never loaded and count as not too tall. For a local path, only the bounds are
     * decoded, so no pixel memory is allocated, and the image counts as too tall when it is more
     * than 2000 pixels high.
     */
    public static boolean isImageTooTall(String imagePath) {
        boolean isTooTall = false;
        if (!Patterns.WEB_URL.matcher(imagePath).matches()) {

            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, opts);
            opts.inJustDecodeBounds = false;

            isTooTall = opts.outHeight > 2000;
        }
        return isTooTall;
    }
}
