/*
 * Answers the page with the string stored under STATE_DATA in the JS_BRIDGE_RESTORE_STATE
 * preferences, or null when nothing is stored.
 */
package com.netease.meixue.web.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import com.github.ziv.lib.jsbridge.BridgeWebView;
import com.github.ziv.lib.jsbridge.CallBackFunction;
import com.netease.meixue.BaseApplication;
import com.netease.meixue.web.JsBridgeHelper;

public class RestoreStateHandler extends BaseBridgeHandler {

    public RestoreStateHandler(String handlerName, BridgeWebView webView, JsBridgeHelper host) {
        super(handlerName, webView, host);
    }

    @Override
    public void handler(Object data, CallBackFunction function) {
        // Read before the saveState(null) call below so the value is captured before it is
        // cleared.
        SharedPreferences preferences = BaseApplication.me.getSharedPreferences("JS_BRIDGE_RESTORE_STATE", Context.MODE_PRIVATE);
        String savedState = preferences.getString("STATE_DATA", null);
        // The saved state is handed out only once
        host.saveState((String) null);

        // Without a callback the state is still cleared, and the value is lost.
        if (function != null) {
            function.onCallBack(savedState);
        }
    }
}
