/*
 * Adapts Fresco's RequestListener to a FetchCallback, so fetchImage can learn how a prefetch ended
 * without implementing the full listener. Only the four request-level events (start, success,
 * failure and cancellation) reach the callback. All producer-level events are dropped.
 */
package com.netease.meixue.imagecache;

import java.util.Map;

/**
 * wrapper of Fresco RequestListener.
 *
 */
public class ListenerAdapter implements com.facebook.imagepipeline.listener.RequestListener {
    /**
     * Five overrides are empty and requiresExtraMap always returns false. The rest forward one-to-one to
     * FetchCallback, and a null callback makes every method a no-op.
     */
    private FetchCallback callback;

    /**
     * The callback may be null, and each forwarding method checks it before calling.
     */
    public ListenerAdapter(FetchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onUltimateProducerReached(String id, String callId, boolean result) {}

    @Override
    public void onRequestSuccess(com.facebook.imagepipeline.request.ImageRequest imageRequest, String id, boolean result) {
        if (callback != null) {
            callback.onCancelled(imageRequest);
        }
    }

    @Override
    public void onRequestFailure(com.facebook.imagepipeline.request.ImageRequest imageRequest, String id, Throwable throwable, boolean b) {
        if (callback != null) {
            callback.onFailure(imageRequest, throwable);
        }
    }

    @Override
    public void onProducerStart(String id, String callId) {}

    @Override
    public void onProducerEvent(String id, String callId, String cacheLevel) {

    }

    @Override
    public void onRequestCancellation(String id) {
        if (callback != null) {
            callback.onSkipped(id);
        }
    }

    @Override
    public void onProducerFinishWithFailure(String id, String callId, Throwable throwable, Map<String, String> extraMap) {

    }

    @Override
    public void onRequestStart(com.facebook.imagepipeline.request.ImageRequest imageRequest, Object callerContext, String id,
                        boolean b) {
        if (callback != null) {
            callback.onSuccess(imageRequest);
        }
    }

    @Override
    public void onProducerFinishWithCancellation(String id, String callId, Map<String, String> extraMap) {

    }

    @Override
    public void onProducerFinishWithSuccess(String id, String callId, Map<String, String> stringMap) {

    }

    @Override
    public boolean requiresExtraMap(String id) {
        // With false, Fresco is not asked to collect extra per-producer maps for this listener.
        return false;
    }
}
