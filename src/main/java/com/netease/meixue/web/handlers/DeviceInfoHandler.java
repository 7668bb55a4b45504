/*
 * Answers the page with host.getUserInfo(), ignoring whatever data the page sends.
 */
package com.netease.meixue.web.handlers;

import com.github.ziv.lib.jsbridge.BridgeWebView;
import com.github.ziv.lib.jsbridge.CallBackFunction;
import com.netease.meixue.web.JsBridgeHelper;

public class DeviceInfoHandler extends BaseBridgeHandler {

    public DeviceInfoHandler(String handlerName, BridgeWebView webView, JsBridgeHelper host) {
        super(handlerName, webView, host);
    }

    @Override
    public void handler(Object data, CallBackFunction function) {
        function.onCallBack(host.getUserInfo());
    }
}
