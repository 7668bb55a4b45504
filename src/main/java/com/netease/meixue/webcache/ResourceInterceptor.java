package com.netease.meixue.webcache;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceResponse;

import java.util.Map;

/**
 * Hooks a WebViewClient forwards to. A null response from either intercept method lets the WebView
 * load the resource normally. interceptRequest also passes request headers, available from API 21.
 */
public interface ResourceInterceptor {
    /**
     * to override URL that are sent to WebView.
     *
     * @param url url to WebView.
     * @return whether the url is overridden.
     */
    boolean shouldOverrideUrl(String url);

    /**
     * intercept request and provide proper response.
     *
     * @param url request url.
     * @return custom response.
     */
    WebResourceResponse interceptUrl(String url);

    /**
     * intercept request and provide proper response.
     *
     * @param url request url.
     * @param headers request headers.
     * @return custom response.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    WebResourceResponse interceptRequest(String url, Map<String, String> headers);
}
