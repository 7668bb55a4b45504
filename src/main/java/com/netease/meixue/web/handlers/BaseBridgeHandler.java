/*
 * Common base for the bridge handlers, holding the handler name, the web view and the
 * JsBridgeHelper host that each subclass works through. onActivityResult is an empty hook that
 * subclasses override to receive activity results routed to them, and release drops the web view
 * reference.
 */
package com.netease.meixue.web.handlers;

import android.content.Intent;
import android.text.TextUtils;

import com.github.ziv.lib.jsbridge.BridgeHandler;
import com.github.ziv.lib.jsbridge.BridgeWebView;
import com.netease.meixue.web.JsBridgeHelper;

abstract public class BaseBridgeHandler implements BridgeHandler {

    protected BridgeWebView webView;

    protected JsBridgeHelper host;

    protected String handlerName;

    public BaseBridgeHandler(String handlerName, BridgeWebView webView, JsBridgeHelper host) {
        this.handlerName = handlerName;
        this.webView = webView;
        this.host = host;
    }

    public void release() {
        // Subclasses that call webView after this see null, so release belongs at the end of the
        // handler's life.
        webView = null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Treats null and the string "null" (in any case) as empty.
     */
    protected boolean isEmptyValue(Object value) {
        // Starts true so a null value falls straight through to the result true.
        boolean empty = true;

        try {
            if (value != null) {
                if (value instanceof String) {
                    String str = (String) value;
                    // Compared after lowercasing, so "NULL" and "Null" count as empty; "0", "" or
                    // any non-string object give false.
                    if (TextUtils.equals("null", str.toLowerCase())) {
                        return empty;
                    }
                }
                empty = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return empty;
    }

    public String getHandlerName() {
        return handlerName;
    }
}
