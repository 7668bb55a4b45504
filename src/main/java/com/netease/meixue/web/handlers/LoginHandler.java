/*
 * Opens the native login screen for a result under request code 18 and tells the page whether the
 * login returned RESULT_OK. handler must run first: it stores the callback and registers this
 * handler with the host so the result is routed back.
 */
package com.netease.meixue.web.handlers;

import android.app.Activity;
import android.content.Intent;

import com.github.ziv.lib.jsbridge.BridgeWebView;
import com.github.ziv.lib.jsbridge.CallBackFunction;
import com.netease.meixue.web.JsBridgeHelper;

public class LoginHandler extends BaseBridgeHandler {

    private CallBackFunction callback;

    public LoginHandler(String handlerName, BridgeWebView webView, JsBridgeHelper host) {
        super(handlerName, webView, host);
    }

    @Override
    public void handler(Object data, CallBackFunction function) {
        callback = function;

        host.putResult(18, this);
        host.getConfigManager().openLoginForResult(host.getContext(), 18);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes are ignored; any result code other than RESULT_OK, such as a cancel,
        // answers false.
        if (requestCode == 18 && callback != null) {
            if (resultCode == Activity.RESULT_OK) {
                callback.onCallBack(true);
            } else {
                callback.onCallBack(false);
            }
        }
    }
}
