/*
 * Answers the page with the boolean from host.isLoggedIn(), ignoring the request data.
 */
package com.netease.meixue.web.handlers;

import com.github.ziv.lib.jsbridge.BridgeWebView;
import com.github.ziv.lib.jsbridge.CallBackFunction;
import com.netease.meixue.web.JsBridgeHelper;

public class GetUserStatusHandler extends BaseBridgeHandler {

    public GetUserStatusHandler(String handlerName, BridgeWebView webView, JsBridgeHelper host) {
        super(handlerName, webView, host);
    }

    @Override
    public void handler(Object data, CallBackFunction function) {
        boolean login = host.isLoggedIn();
        function.onCallBack(login);
    }
}
