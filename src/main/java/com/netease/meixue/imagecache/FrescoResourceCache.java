/*
 * Serves Fresco's on-disk image caches as a ResourceCache for the web cache layer. open turns a
 * URL into the same encoded cache key Fresco would use, checks the main file cache and then the
 * small-image file cache, and returns a stream over the backing file. store copies a downloaded
 * temporary file into the main disk cache under that key. If that copy fails or the file is
 * missing, it asks Fresco to fetch the URL itself. The CompletionCallback tells the caller when it
 * may delete its temporary file.
 */
package com.netease.meixue.imagecache;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.WriterCallbacks;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.netease.meixue.webcache.CompletionCallback;
import com.netease.meixue.webcache.ResourceCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FrescoResourceCache implements ResourceCache{
    /**
     * The instance is created when getInstance first touches this holder class, and the JVM makes
     * that class initialization thread-safe.
     */
    private static class InstanceHolder {
        private static FrescoResourceCache INSTANCE = new FrescoResourceCache();
    }

    private FrescoResourceCache() {
    }

    public static FrescoResourceCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public boolean isDisabled() {
        // Returning false means WebCacheHandler calls open for each intercepted request before it
        // goes to the network.
        return false;
    }

    @Override
    public InputStream open(String url) {
        // A miss, or a key whose resource is gone, leaves file null, so null is returned and the
        // caller falls back to fetching.
        File file = getCachedFile(url);
        if (file != null && file.exists()) {
            try {
            	// The caller owns this stream and closes it. The file itself stays under the disk
            	// cache's management.
            	return new FileInputStream(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void store(String url, File file, final CompletionCallback callback) {
        // An empty url returns here, before either store path runs and without calling the
        // callback.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        boolean valid = false;
        if (file != null && file.exists()) { // insert the downloaded file into the disk cache.
            valid = isValidImage(url, file);
        }
        // The bytes now live in the disk cache's own file, so the caller is told at once that it
        // may drop its temporary copy.
        if (valid) {
            callback.onComplete();
        } else { // otherwise, force to fetch url

            // On this path Fresco downloads the url into its own caches and the temporary file is
            // not read. Only the failure, skip and cancel events call onComplete, and onSuccess
            // does nothing.
            fetchImage(url, new FetchCallback() {
                @Override
                public void onSuccess(com.facebook.imagepipeline.request.ImageRequest request) {

                }

                @Override
                public void onFailure(com.facebook.imagepipeline.request.ImageRequest request, Throwable throwable) {
                    if (callback != null) {
                        callback.onComplete();
                    }
                }

                @Override
                public void onSkipped(String source) {
                    if (callback != null) {
                        callback.onComplete();
                    }
                }

                @Override
                public void onCancelled(com.facebook.imagepipeline.request.ImageRequest request) {
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            });
        }
    }

    /**
     * inserts the file into the disk cache under the key of the url, returns true if the stored
     * resource is not empty.
     */
    private boolean isValidImage(String url, File file) {
        boolean result = false;
        CacheKey key = toCacheKey(url);
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            // insert streams the file through WriterCallbacks into a new entry owned by the main
            // disk cache. A null or zero-size resource leaves result false; for example, an empty
            // downloaded file makes store fall back to fetchImage.
            com.facebook.binaryresource.BinaryResource resource = com.facebook.drawee.backends.pipeline.Fresco.getImagePipelineFactory().getMainFileCache().insert(key, WriterCallbacks.from(is));
            if (resource != null) {
                if (resource.size() > 0) {
                    result = true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    // Closing in finally releases the file handle whether the insert succeeded or
                    // threw.
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * get file object that is cached for given url, looking it up in two disk caches in turn.
     */
    private File getCachedFile(String url) {
        File output = null;
        CacheKey key = toCacheKey(url);
        if (key != null) {
            // The main cache is checked first, and the small-image cache only when the main cache
            // lacks the key. The cast assumes the cache hands back file-backed resources.
            if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(key)) {
                com.facebook.binaryresource.BinaryResource resource = ImagePipelineFactory.getInstance().getMainFileCache().getResource(key);
                if (resource != null) {
                    output = ((com.facebook.binaryresource.FileBinaryResource) resource).getFile();
                }
            } else if (ImagePipelineFactory.getInstance().getSmallImageFileCache().hasKey(key)){
                com.facebook.binaryresource.BinaryResource resource = ImagePipelineFactory.getInstance().getSmallImageFileCache().getResource(key);
                if (resource != null) {
                    output = ((com.facebook.binaryresource.FileBinaryResource) resource).getFile();
                }
            }
        }
        return output;
    }

    /**
     * fetch an image by Fresco.
     */
    private com.facebook.datasource.DataSource<Void> fetchImage(String url, final FetchCallback callback) {
        com.facebook.datasource.DataSource<Void> future = null;
        if (!TextUtils.isEmpty(url)) {
            ImagePipeline cache = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline();
            com.facebook.imagepipeline.request.ImageRequestBuilder builder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
            if (callback != null) {
                builder.setRequestListener(new ListenerAdapter(callback));
            }
            // The request runs through Fresco's pipeline into its bitmap cache, with a null caller
            // context. The returned DataSource is not used by store.
            future = cache.prefetchToBitmapCache(builder.build(), null);
        } else if (callback != null){
            // An empty url is reported synchronously, with a null request, and no fetch is
            // started.
            callback.onFailure(null, new Exception("url is empty"));
        }
        return future;
    }

    /**
     * transform url to cache key object. this is required by Fresco.
     */
    private CacheKey toCacheKey(String url) {
        CacheKey key = null;
        if (!TextUtils.isEmpty(url)) {
            // The key is derived exactly as for a plain request built from the URI, so open, store
            // and Fresco's own loads of the same url meet on one entry. A url that differs only in
            // its query string still gets a different key.
            com.facebook.imagepipeline.request.ImageRequest request = com.facebook.imagepipeline.request.ImageRequest.fromUri(Uri.parse(url));
            key = com.facebook.imagepipeline.cache.DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, null);
        }
        return key;
    }
}
