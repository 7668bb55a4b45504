/*
 * Stores the name of a page handler and turns the host's refreshing state on or off with it.
 * Later, callPendingUrl runs that handler and completes the pull-to-refresh frame once the page
 * answers.
 */
package com.netease.meixue.web.handlers;

import android.text.TextUtils;

import com.github.ziv.lib.jsbridge.BridgeWebView;
import com.github.ziv.lib.jsbridge.CallBackFunction;
import com.netease.meixue.web.JsBridgeHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PullRefreshHandler extends BaseBridgeHandler {

    /**
     * Name of the page handler to run on refresh; "" when cleared.
     */
    private String pendingUrl;

    public PullRefreshHandler(String handlerName, BridgeWebView webView, JsBridgeHelper host) {
        super(handlerName, webView, host);
    }

    @Override
    public void handler(Object data, CallBackFunction function) {
        // Null data or "null" clear the name and turn refreshing off.
        if (!isEmptyValue(data)) {
            pendingUrl = data.toString();
            host.setRefreshing(true);
        } else {
            pendingUrl = "";
            host.setRefreshing(false);
        }
    }

    /**
     * Runs the stored handler on the page and calls refreshComplete on the frame once the page answers. Does
     * nothing while no name is set.
     */
    public void callPendingUrl(final PtrFrameLayout frameLayout) {
        // With an empty name the frame is not completed by this method.
        if (!TextUtils.isEmpty(pendingUrl)) {
            webView.callHandler(pendingUrl, null, new CallBackFunction() {
                @Override
                public void onCallBack(Object data) {
                    frameLayout.refreshComplete();
                }
            });
        }
    }
}
