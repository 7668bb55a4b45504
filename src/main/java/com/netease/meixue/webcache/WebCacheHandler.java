/*
 * Answers WebView resource requests from a ResourceCache first and from the network otherwise. On
 * a network fetch, the body is returned to the WebView through a CachingInputStream, so the
 * WebView's reading writes a temporary file in cacheDir. When that stream is closed after reaching
 * its end, CacheSaveCallback hands the file to the cache and deletes it once the cache signals
 * completion. A partial copy is deleted instead.
 */
package com.netease.meixue.webcache;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import com.netease.meixue.cache.util.CacheFileNames;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class WebCacheHandler implements ResourceInterceptor {
    protected ResourceCache cache;
    protected String cacheDir;

    public WebCacheHandler(ResourceCache cache, String cacheDir) {
        this.cache = cache;
        this.cacheDir = cacheDir;
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        // URL loading is never taken over; only resource requests are intercepted.
        return false;
    }

    @Override
    public WebResourceResponse interceptRequest(String url, Map<String, String> headers) {
        return resolveResponse(url, headers);
    }

    @Override
    public WebResourceResponse interceptUrl(String url) {
        return resolveResponse(url, null);
    }

    /**
     * A null result lets the WebView load the resource itself. This happens when cacheDir is empty
     * or the fetch yields no body, or on API 21+ a 3xx status.
     */
    private WebResourceResponse resolveResponse(String url, Map<String, String> headers) {
        InputStream result = null;
        WebResourceResponse response = null;
        // The MIME type is guessed from the URL's extension. For example, ".../b.png" gives png
        // and then image/png, and an unknown extension gives null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (cache != null && !cache.isDisabled()) {
            result = cache.open(url);
        }
        if (result != null) {
            // A cache hit is always labelled UTF-8, whatever the resource actually is.
            response = new WebResourceResponse(type, "UTF-8", result);
        } else {
            response = fetchAndCache(url, type, headers);
        }
        return response;
    }

    private WebResourceResponse fetchAndCache(String url, String defMime, Map<String, String> headers) {
        WebResourceResponse response = null;
        if (!TextUtils.isEmpty(cacheDir)) {
            HttpFetcher.FetchResponse connResponse = HttpFetcher.getInstance().fetch(url, headers);
            // The 3xx check runs only on API 21 and later. Older releases have no
            // WebResourceResponse constructor that carries a status, so a 3xx body is served like
            // any other there.
            boolean redirect = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    && connResponse.statusCode >= 300 && connResponse.statusCode <= 399;
            if (connResponse.body != null && redirect) {
                try {
                    connResponse.body.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (connResponse.body != null) {
                // The temporary file name is derived from the url, so concurrent fetches of one
                // url contend for the same path, and only the first writer caches.
                String filePath = cacheDir + File.separator + CacheFileNames.fromUrl(url);
                CacheSaveCallback callback = new CacheSaveCallback(cache, url);
                CachingInputStream stream = new CachingInputStream(connResponse.body,
                        new StreamCacheWriter(filePath, callback));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // An empty reason phrase is replaced by the status code itself, for example
                    // "200".
                    String reason = TextUtils.isEmpty(connResponse.reasonPhrase)
                            ? String.valueOf(connResponse.statusCode) : connResponse.reasonPhrase;
                    response = new WebResourceResponse(connResponse.mimeType, connResponse.encoding,
                            connResponse.statusCode, reason, connResponse.headers, stream);
                } else {
                    // Before API 21, only a MIME type, an encoding and a stream can be given, so
                    // the extension-based type and a fixed UTF-8 are used.
                    response = new WebResourceResponse(defMime, "UTF-8", stream);
                }
            }
        }
        return response;
    }

    /**
     * stores the written file into the resource cache, or deletes it when writing was aborted.
     */
    private class CacheSaveCallback implements StreamCacheWriter.WriteCallback {
        private ResourceCache cache;
        private String url;

        CacheSaveCallback(ResourceCache cache, String url) {
            this.cache = cache;
            this.url = url;
        }

        @Override
        public void onWritten(String path) {
            try {
                final File f = new File(path);
                // The temporary file is deleted only when the cache reports completion, which may
                // be asynchronous when the cache has to fetch the url itself.
                cache.store(url, f, new CompletionCallback() {
                    @Override
                    public void onComplete() {
                        f.delete();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAborted(String path) {
            // A writer that never claimed its path can still report an abort after a write
            // failure, so this could delete a file another writer is filling.
            if (!TextUtils.isEmpty(path)) { // if writing aborted, file should be deleted.
                File f = new File(path);
                f.delete();
            }
        }
    }
}
