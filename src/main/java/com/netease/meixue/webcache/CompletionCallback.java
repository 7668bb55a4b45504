package com.netease.meixue.webcache;

/**
 * callback after storing cache
 */
public interface CompletionCallback {
    /**
     * notify caller to delete cached file.
     */
    void onComplete();
}
