/*
 * Starts Fresco disk-cache prefetches for a list of image URLs and returns a PendingCounter that
 * the caller can poll. The counter starts at the list size and is decremented from the request
 * listener when a prefetch is cancelled, fails or is skipped. The method returns as soon as the
 * requests are issued, before any of these callbacks can be relied on.
 */
package com.netease.meixue.social.webview;

import android.net.Uri;

import com.netease.meixue.imagecache.FetchCallback;
import com.netease.meixue.imagecache.ListenerAdapter;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ImagePrefetcher {

    public static class PendingCounter {

        /**
         * AtomicInteger because the listener callbacks may arrive on pipeline threads other than
         * the caller's thread.
         */
        private AtomicInteger count;

        public PendingCounter(int count) {
            this.count = new AtomicInteger(count);
        }

        /**
         * Returns the new value so a caller can test for zero; for example, with three URLs and
         * one failure it returns 2.
         */
        public int decrement() {
            return count.decrementAndGet();
        }

        void reset(int val) {
            count.set(val);
        }

        public int getCount() {
            return count.get();
        }
    }

    public static PendingCounter prefetchImages(List<String> urls) {
        final PendingCounter counter = new PendingCounter(0);
        // A null or empty list yields a counter at 0 and starts no requests.
        if (urls == null || urls.isEmpty()) {
            return counter;
        }

        // The count is set before any request is issued, so no callback can decrement it from 0.
        counter.reset(urls.size());
        for (String url : urls) {
            com.facebook.imagepipeline.request.ImageRequestBuilder request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
            FetchCallback callback = new FetchCallback() {
                @Override
                public void onSuccess(com.facebook.imagepipeline.request.ImageRequest a) {
                }

                @Override
                public void onCancelled(com.facebook.imagepipeline.request.ImageRequest a) {
                    counter.decrement();
                }

                @Override
                public void onFailure(com.facebook.imagepipeline.request.ImageRequest a, Throwable t) {
                    counter.decrement();
                }

                @Override
                public void onSkipped(String skippedUrl) {
                    counter.decrement();
                }
            };
            ListenerAdapter adapter = new ListenerAdapter(callback);
            request.setRequestListener(adapter);
            // The second argument is the pipeline's caller context, passed as null here.
            com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().prefetchToDiskCache(request.build(), null);
        }
        return counter;
    }

}
