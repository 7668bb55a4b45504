/*
 * Warms Fresco's disk cache for image URLs or URIs at MEDIUM priority and returns nothing to the
 * caller.
 */
package com.netease.meixue.utils;

import android.net.Uri;
import android.text.TextUtils;

public class ImagePrefetcher {
    public static void prefetchImage(String url) {
        // Null or empty strings do nothing; string URLs are prefetched with width and height 0,
        // which skips resizing.
        if (!TextUtils.isEmpty(url)) {
            prefetchImage(Uri.parse(url), 0, 0);
        }
    }

    public static void prefetchImage(Uri uri, int width, int height) {
        if (uri != null) {
            com.facebook.imagepipeline.request.ImageRequestBuilder builder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri);
            // Resize options apply only when both sides are positive.
            if (width > 0 && height > 0) {
                com.facebook.imagepipeline.common.ResizeOptions resize = new com.facebook.imagepipeline.common.ResizeOptions(width, height);
                builder.setResizeOptions(resize);
            }
            com.facebook.imagepipeline.request.ImageRequest request = builder.setRequestPriority(com.facebook.imagepipeline.common.Priority.MEDIUM).build();
            com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().prefetchToDiskCache(request, null);
        }
    }
}
