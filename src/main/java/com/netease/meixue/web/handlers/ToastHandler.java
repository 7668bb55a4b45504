/*
 * Shows the page's data as a toast using its toString. Null data shows nothing, and the page is
 * never answered.
 */
package com.netease.meixue.web.handlers;

import com.github.ziv.lib.jsbridge.BridgeWebView;
import com.github.ziv.lib.jsbridge.CallBackFunction;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.web.JsBridgeHelper;

public class ToastHandler extends BaseBridgeHandler {

    public ToastHandler(String handlerName, BridgeWebView webView, JsBridgeHelper host) {
        super(handlerName, webView, host);
    }

    @Override
    public void handler(Object data, CallBackFunction function) {
        if (data != null) {
            ToastManager.getInstance().show(data.toString());
        }
    }
}
