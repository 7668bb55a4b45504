/*
 * WebViewClient that sends resource loads through a caller-supplied ResourceInterceptor, falls
 * back to a WebResourceInterceptor, and reports page results to a single PageListener.
 * onPageStarted clears loadFailed; SSL, network and HTTP errors and failing intercepted resources
 * set it; onPageFinished reads it. As a result, onPageLoaded fires only when no error was seen
 * since the page started. Path rewrites apply only to URLs that the custom interceptor claims, and
 * a null listener silences all reports.
 */
package com.netease.meixue.social.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.webcache.ResourceInterceptor;

import java.util.HashMap;
import java.util.Map;

public class ResourceWebViewClient extends WebViewClient {

    /**
     * May be null; then only the default interceptor is consulted.
     */
    private ResourceInterceptor customInterceptor;
    private WebResourceInterceptor defaultInterceptor;
    private PageListener listener;
    private boolean loadFailed;
    /**
     * Keys are URL paths, and values are the whole URLs that replace a request URL with a matching
     * path.
     */
    private Map<String, String> pathRewrites = new HashMap<>();


    public interface PageListener {
        void onPageLoaded(WebView view, String url);

        void onPageError(WebView view, String url, String errorMsg);
    }

    public ResourceWebViewClient(ResourceInterceptor customInterceptor) {
        this.customInterceptor = customInterceptor;
        // The default interceptor reports fetch errors from inside shouldInterceptRequest, so
        // loadFailed is set there directly, while the listener call is posted through
        // AndroidApplication.HANDLER.
        defaultInterceptor = new WebResourceInterceptor(new WebResourceInterceptor.ResourceErrorListener() {
            @Override
            @SuppressLint("DefaultLocale")
            public void onResourceError(final String url, final int errorCode, final String errorMsg) {
                loadFailed = true;

                AndroidApplication.HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            // No WebView is available in this callback, so listeners must accept a
                            // null view.
                            listener.onPageError(null, url,
                                    String.format("get resource error,errorCode:%d,errorMsg:%s", errorCode, errorMsg));
                        }
                    }
                });
            }
        });
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        WebResourceResponse response = null;

        // The custom interceptor takes precedence; the default one is tried only when the custom
        // one declines the URL, and only the custom path sees rewritten URLs.
        if (customInterceptor != null && customInterceptor.shouldOverrideUrl(url)) {
            response = customInterceptor.interceptRequest(rewritePath(url), request.getRequestHeaders());
        } else if (defaultInterceptor.shouldOverrideUrl(url)) {
            response = defaultInterceptor.interceptRequest(url, request.getRequestHeaders());
        }

        // A null from either interceptor lets the WebView load the resource normally.
        if (response != null) {
            return response;
        } else {
            return super.shouldInterceptRequest(view, request);
        }
    }

    /**
     * Older overload that takes a bare URL and no request headers; it uses the same precedence as
     * the request-based version.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebResourceResponse response = null;
        if (customInterceptor != null && customInterceptor.shouldOverrideUrl(url)) {
            response = customInterceptor.interceptUrl(rewritePath(url));
        } else if (defaultInterceptor.shouldOverrideUrl(url)) {
            response = defaultInterceptor.interceptUrl(url);
        }

        if (response != null) {
            return response;
        }
        return super.shouldInterceptRequest(view, url);
    }

    private String rewritePath(String url) {
        if (pathRewrites != null && !pathRewrites.isEmpty()) {
            String path = Uri.parse(url).getPath();
            if (pathRewrites.get(path) != null) {
                url = pathRewrites.get(path);
            }
        }
        return url;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The base class cancels the load by default; the error is then recorded so that
        // onPageFinished skips onPageLoaded.
        super.onReceivedSslError(view, handler, error);
        loadFailed = true;
        if (listener != null) {
            listener.onPageError(view, error.getUrl(), "received ssl error");
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Resetting here limits loadFailed to the current page load.
        loadFailed = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null && !loadFailed) {
            listener.onPageLoaded(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
        super.onReceivedError(view, req, rerr);
        loadFailed = true;
        if (listener != null) {
            listener.onPageError(view, req.getUrl().toString(), rerr.getDescription().toString());
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        loadFailed = true;
        if (listener != null) {
            listener.onPageError(view, failingUrl, description);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // HTTP errors count only when a custom interceptor exists and did not claim the URL; with
        // no custom interceptor, or for claimed URLs, they are not recorded here.
        if (customInterceptor != null && !customInterceptor.shouldOverrideUrl(request.getUrl().toString())) {
            loadFailed = true;
            if (listener != null) {
                listener.onPageError(view, request.getUrl().toString(), errorResponse.getReasonPhrase());
            }
        }
    }

    public void setPathRewrites(Map<String, String> pathRewrites) {
        // A null map is accepted; rewritePath then leaves URLs unchanged.
        this.pathRewrites = pathRewrites;
    }

    public void setListener(PageListener listener) {
        this.listener = listener;
    }
}
