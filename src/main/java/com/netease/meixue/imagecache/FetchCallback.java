package com.netease.meixue.imagecache;

/**
 * interface to listen preloading events.
 *
 */
public interface FetchCallback {
    /**
     * success loading callback.
     * @param request request object
     */
    void onSuccess(com.facebook.imagepipeline.request.ImageRequest request);

    /**
     * failing loading callback when exceptions happen or the url is empty.
     * @param request  request object
     * @param throwable throwable object
     */
    void onFailure(com.facebook.imagepipeline.request.ImageRequest request, Throwable throwable);

    /**
     * skip loading callback.
     * @param source source id
     */
    void onSkipped(String source);

    /**
     * cancelled loading callback.
     * @param request request object
     */
    void onCancelled(com.facebook.imagepipeline.request.ImageRequest request);
}
