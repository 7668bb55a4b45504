/*
 * Reads a title from the page's JSON and answers with the result of
 * PushRegistrar.checkNotificationsEnabled(null, title).
 */
package com.netease.meixue.web.handlers;

import com.github.ziv.lib.jsbridge.BridgeWebView;
import com.github.ziv.lib.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.netease.meixue.data.model.web.PushMessage;
import com.netease.meixue.push.PushRegistrar;
import com.netease.meixue.web.JsBridgeHelper;

public class PushNotificationHandler extends BaseBridgeHandler {

    public PushNotificationHandler(String handlerName, BridgeWebView webView, JsBridgeHelper host) {
        super(handlerName, webView, host);
    }

    @Override
    public void handler(Object data, CallBackFunction function) {
        // Null data or bad JSON keep the title at "" and the check still runs with it.
        String title = "";

        try {
            if (data != null) {
                title = new Gson().fromJson(data.toString(), PushMessage.class).title;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // Without a callback the check is skipped entirely.
        if (function != null) {
            function.onCallBack(PushRegistrar.checkNotificationsEnabled(null, title));
        }
    }
}
