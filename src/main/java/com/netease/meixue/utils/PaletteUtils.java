/*
 * Reads colors from bitmap regions with the support Palette: the most populous swatch decides
 * whether a region is dark, and the region's center pixel is shaded to produce a color.
 */
package com.netease.meixue.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.graphics.Palette;

import java.util.Collections;
import java.util.Comparator;

public class PaletteUtils {

    public static Palette.Swatch getDominantSwatch(Palette palette) {
        // A null palette or one without swatches returns null, so Collections.max never sees an
        // empty list.
        if (palette == null || palette.getSwatches().isEmpty()) {
            return null;
        }

        // The comparator orders by getPopulation() and ranks null lowest, so max returns a non-null swatch
        // when one exists; on ties the earliest wins.
        Palette.Swatch swatch = Collections.max(palette.getSwatches(), new Comparator<Palette.Swatch>() {
            @Override
            public int compare(Palette.Swatch sw1, Palette.Swatch sw2) {
                return compareSwatches(sw1, sw2);
            }

            public int compareSwatches(Palette.Swatch sw1, Palette.Swatch sw2) {
                if (sw1 == null && sw2 == null) {
                    return 0;
                } else if (sw1 == null) {
                    return -1;
                } else if (sw2 == null) {
                    return 1;
                }

                int p1 = sw1.getPopulation();
                int p2 = sw2.getPopulation();

                if (p1 < p2) {
                    return -1;
                } else if (p1 == p2) {
                    return 0;
                }

                return 1;
            }
        });

        return swatch;
    }

    public static boolean isDarkRegion(Bitmap bitmap, int left, int top, int right, int bottom) {
        if (bitmap != null && !bitmap.isRecycled()) {
            Palette palette = Palette.from(bitmap).setRegion(left, top, right, bottom).generate();
            // The empty check guarantees getDominantSwatch returns a swatch here.
            if (!palette.getSwatches().isEmpty()) {
                Palette.Swatch swatch = getDominantSwatch(palette);
                // Dark means index 2 of getHsl() is below 0.5.
                if (swatch.getHsl()[2] < 0.5) {
                    return true;
                }
            }
        }

        return false;
    }

    public static int getAdjustedColor(Bitmap bitmap, int left, int top, int right, int bottom) {
        int c = Color.WHITE;
        if (bitmap != null && !bitmap.isRecycled()) {
            // Region center by averaging edges: left 0 and right 101 give x 50.
            int x = (left + right) >> 1;
            int y = (top + bottom) >> 1;

            // A center at or beyond the bitmap's width or height leaves Color.WHITE, as does a
            // null or recycled bitmap.
            if (x < bitmap.getWidth() && y < bitmap.getHeight()) {
                float[] hsv = new float[3];
                Color.colorToHSV(bitmap.getPixel(x, y), hsv);
                // Saturation rises by 0.2, capped at 1, and value drops to 70%: HSV (h, 0.9, 1.0)
                // becomes (h, 1.0, 0.7).
                hsv[1] += 0.2f;
                hsv[1] = Math.min(hsv[1], 1f);

                hsv[2] *= 0.7f;
                c = Color.HSVToColor(hsv);
            }
        }

        return c;
    }
}
