package com.netease.meixue.web.handlers;

import android.app.Activity;

import com.github.ziv.lib.jsbridge.BridgeWebView;
import com.github.ziv.lib.jsbridge.CallBackFunction;
import com.netease.meixue.web.JsBridgeHelper;

/**
 * Goes back in the webview's history, or finishes the hosting activity when it cannot go back.
 */
public class GoBackHandler extends BaseBridgeHandler {

    public GoBackHandler(String handlerName, BridgeWebView webView, JsBridgeHelper host) {
        super(handlerName, webView, host);
    }

    @Override
    public void handler(Object data, CallBackFunction function) {
        // When there is no history, the handler finishes only if the view's context is an
        // Activity. Otherwise nothing happens.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (webView.getContext() instanceof Activity) {
                ((Activity) webView.getContext()).finish();
            }
        }
    }
}
