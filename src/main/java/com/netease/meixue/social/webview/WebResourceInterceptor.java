/*
 * ResourceInterceptor that fetches each resource itself with HttpFetcher and wraps the result as a
 * WebResourceResponse, reporting any status of 400 or above to an optional ResourceErrorListener
 * before returning. It claims every URL below Android M and none from M on. On Lollipop and later
 * the response carries status, reason and headers; before that it carries only the MIME type,
 * UTF-8 and the body.
 */
package com.netease.meixue.social.webview;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.netease.meixue.webcache.HttpFetcher;
import com.netease.meixue.webcache.ResourceInterceptor;

import java.util.Map;

public class WebResourceInterceptor implements ResourceInterceptor {

    public interface ResourceErrorListener {
        void onResourceError(String url, int errorCode, String errorMsg);
    }

    private ResourceErrorListener errorListener;


    public WebResourceInterceptor(ResourceErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        // The URL is not inspected; the decision rests on the SDK level alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public WebResourceResponse interceptRequest(String url, Map<String, String> requestHeaders) {
        // The fetch runs synchronously on the calling thread, which in ResourceWebViewClient is
        // the thread that calls shouldInterceptRequest.
        HttpFetcher.FetchResponse fetchResponse = HttpFetcher.getInstance().fetch(url, requestHeaders);
        // The error response is still returned after the listener is told, so the WebView also
        // receives the error body.
        if (fetchResponse.statusCode >= 400 && errorListener != null) {
            errorListener.onResourceError(url, fetchResponse.statusCode, fetchResponse.reasonPhrase);
        }
        return toWebResponse(fetchResponse);
    }

    @Override
    public WebResourceResponse interceptUrl(String url) {
        // Without headers, the fetch is made with a null header map.
        return interceptRequest(url, null);
    }

    private WebResourceResponse toWebResponse(HttpFetcher.FetchResponse fetchResponse) {
        WebResourceResponse response = null;
        if (fetchResponse == null) {
            return response;
        }

        // Any MIME type containing html is normalized, and its encoding forced to UTF-8; for
        // example, application/xhtml+xml becomes text/html, overriding the fetched encoding.
        if (fetchResponse.mimeType != null && fetchResponse.mimeType.toLowerCase().contains("html")) {
            fetchResponse.mimeType = "text/html";
            fetchResponse.encoding = "UTF-8";
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This constructor rejects a 3xx status and an empty reason; a redirect is left to the
            // WebView.
            if (fetchResponse.statusCode >= 300 && fetchResponse.statusCode <= 399) {
                return response;
            }
            // A status of 404 with no reason phrase is sent with the reason 404.
            response = new WebResourceResponse(fetchResponse.mimeType,
                    fetchResponse.encoding,
                    fetchResponse.statusCode,
                    TextUtils.isEmpty(fetchResponse.reasonPhrase)
                            ? String.valueOf(fetchResponse.statusCode) : fetchResponse.reasonPhrase,
                    fetchResponse.headers, fetchResponse.body);
        } else {
            // Before Lollipop the status code and headers are dropped, and the encoding is always
            // UTF-8.
            response = new WebResourceResponse(fetchResponse.mimeType, "UTF-8", fetchResponse.body);
        }
        return response;
    }

}
