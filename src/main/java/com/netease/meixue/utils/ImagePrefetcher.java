package com.netease.meixue.utils;

import android.net.Uri;
import android.text.TextUtils;

public class ImagePrefetcher {
    /**
     * Null or empty URLs are skipped; zero width and height mean no resize.
     */
    public static void prefetchImage(String url) {
        if (!TextUtils.isEmpty(url)) {
            prefetchImage(Uri.parse(url), 0, 0);
        }
    }

    public static void prefetchImage(Uri uri, int width, int height) {
        if (uri != null) {
            com.facebook.imagepipeline.m.b_2 builder = com.facebook.imagepipeline.m.b_2.a(uri);
            // Resizing is requested only when both dimensions are positive; the request always
            // goes out at MEDIUM priority.
            if (width > 0 && height > 0) {
                com.facebook.imagepipeline.d.e_2 resize = new com.facebook.imagepipeline.d.e_2(width, height);
                builder.a(resize);
            }
            com.facebook.imagepipeline.m.a_2 request = builder.a(com.facebook.imagepipeline.d.d_2.MEDIUM).o();
            com.facebook.drawee.a.a.b_2.c().c(request, null);
        }
    }
}
