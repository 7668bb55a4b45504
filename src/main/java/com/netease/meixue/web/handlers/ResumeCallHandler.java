/*
 * Stores a page handler name and sets an OnResumeListener on the host's host that calls that
 * handler whenever the listener fires. Empty data clears the name and passes null instead of a
 * listener.
 */
package com.netease.meixue.web.handlers;

import android.text.TextUtils;

import com.github.ziv.lib.jsbridge.BridgeWebView;
import com.github.ziv.lib.jsbridge.CallBackFunction;
import com.netease.meixue.web.JsBridgeHelper;

public class ResumeCallHandler extends BaseBridgeHandler {

    private String pendingUrl;

    public ResumeCallHandler(String handlerName, BridgeWebView webView, JsBridgeHelper host) {
        super(handlerName, webView, host);
    }

    @Override
    public void handler(Object data, CallBackFunction function) {
        pendingUrl = isEmptyValue(data) ? "" : data.toString();
        // Example: data "onShow" sets pendingUrl "onShow" and a listener; data "null" sets "" and
        // a null listener.
        host.getHost().setOnResumeListener(isEmptyValue(data) ? null : new OnResumeListener() {
            @Override
            public boolean onResume() {
                callPendingUrl();
                return true;
            }
        });
    }

    private void callPendingUrl() {
        // An empty name sends nothing, and the page's answer is ignored.
        if (!TextUtils.isEmpty(pendingUrl)) {
            webView.callHandler(pendingUrl, null, new CallBackFunction() {
                @Override
                public void onCallBack(Object data) {

                }
            });
        }
    }

    /**
     * Listener type passed to setOnResumeListener; the one built in handler always returns true.
     */
    public interface OnResumeListener {
        boolean onResume();
    }
}
