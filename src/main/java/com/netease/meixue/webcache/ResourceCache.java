package com.netease.meixue.webcache;

import java.io.File;
import java.io.InputStream;

/**
 * open returns null on a miss. store must call onComplete once done with the file, because the
 * handler deletes the file then.
 */
public interface ResourceCache {
    /**
     * checks whether disk cache is disabled.
     *
     * @return TRUE if cache is off.
     */
    boolean isDisabled();

    /**
     * fetches content of a cached resource , based on URL.
     *
     * @param url URL of cached resource
     * @return content of cache, open for read, can be null if no cache found.
     */
    InputStream open(String url);

    /**
     * stores cache to system, based on URL.
     *
     * @param url  url string
     * @param file tmp cache file
     * @param callback a callback after finishing store
     */
    void store(String url, File file, CompletionCallback callback);
}
