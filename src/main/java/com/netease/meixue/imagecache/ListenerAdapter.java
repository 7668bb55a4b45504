package com.netease.meixue.imagecache;

import java.util.Map;

/**
 * wrapper of Fresco RequestListener.
 *
 */
public class ListenerAdapter implements com.facebook.imagepipeline.listener.RequestListener {
    /**
     * Five overrides are empty and b(String) always returns false. The rest forward one-to-one to
     * FetchCallback, and a null callback makes every method a no-op.
     */
    private FetchCallback callback;

    public ListenerAdapter(FetchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(String id, String callId, boolean result) {}

    @Override
    public void a(com.facebook.imagepipeline.request.ImageRequest imageRequest, String id, boolean result) {
        if (callback != null) {
            callback.onCancelled(imageRequest);
        }
    }

    @Override
    public void a(com.facebook.imagepipeline.request.ImageRequest imageRequest, String id, Throwable throwable, boolean b) {
        if (callback != null) {
            callback.onFailure(imageRequest, throwable);
        }
    }

    @Override
    public void a(String id, String callId) {}

    @Override
    public void a(String id, String callId, String cacheLevel) {

    }

    @Override
    public void a(String id) {
        if (callback != null) {
            callback.onSkipped(id);
        }
    }

    @Override
    public void a(String id, String callId, Throwable throwable, Map<String, String> extraMap) {

    }

    @Override
    public void a(com.facebook.imagepipeline.request.ImageRequest imageRequest, Object callerContext, String id,
                        boolean b) {
        // Reported as success; the boolean and caller context are ignored.
        if (callback != null) {
            callback.onSuccess(imageRequest);
        }
    }

    @Override
    public void b(String id, String callId, Map<String, String> extraMap) {

    }

    @Override
    public void a(String id, String callId, Map<String, String> stringMap) {

    }

    @Override
    public boolean b(String id) {
        return false;
    }
}
