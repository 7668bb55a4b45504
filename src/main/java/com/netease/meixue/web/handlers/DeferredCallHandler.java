/*
 * Stores the name of a page handler to call later and tells the host's host whether such a pending
 * call is set. callPendingUrl then invokes that page handler with no data and ignores its answer.
 */
package com.netease.meixue.web.handlers;

import android.text.TextUtils;

import com.github.ziv.lib.jsbridge.BridgeWebView;
import com.github.ziv.lib.jsbridge.CallBackFunction;
import com.netease.meixue.web.JsBridgeHelper;

public class DeferredCallHandler extends BaseBridgeHandler {

    /**
     * Name of the page handler to invoke; "" when cleared.
     */
    private String pendingUrl;

    public DeferredCallHandler(String handlerName, BridgeWebView webView, JsBridgeHelper host) {
        super(handlerName, webView, host);
    }

    @Override
    public void handler(Object data, CallBackFunction function) {
        // Null data or the string "null" clear the name and turn the pending call off.
        if (!isEmptyValue(data)) {
            pendingUrl = data.toString();
            host.getHost().setPendingCallEnabled(true);
        } else {
            pendingUrl = "";
            host.getHost().setPendingCallEnabled(false);
        }
    }

    public void callPendingUrl() {
        // With no stored name nothing is sent to the page.
        if (!TextUtils.isEmpty(pendingUrl)) {
            webView.callHandler(pendingUrl, null, new CallBackFunction() {
                @Override
                public void onCallBack(Object data) {

                }
            });
        }
    }
}
