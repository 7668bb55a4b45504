/*
 * Hands a page's request to pick or manage a shipping address to a native screen, then returns the
 * chosen address to the page. handler stores the page callback, registers itself with the host
 * under request code 17 and opens a screen. onActivityResult later answers that stored callback,
 * so a result only reaches the page after handler has run.
 */
package com.netease.meixue.web.handlers;

import android.app.Activity;
import android.content.Intent;

import com.github.ziv.lib.jsbridge.BridgeWebView;
import com.github.ziv.lib.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.netease.meixue.data.model.my.MyAddress;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.web.JsBridgeHelper;

public class AddressHandler extends BaseBridgeHandler {

    /**
     * The page callback from the latest handler call; a later call replaces it, so only the newest
     * request gets the result.
     */
    private CallBackFunction callback;

    public AddressHandler(String handlerName, BridgeWebView webView, JsBridgeHelper host) {
        super(handlerName, webView, host);
    }

    @Override
    public void handler(Object data, CallBackFunction function) {
        callback = function;

        // Stays null when data is null or the JSON fails to parse, which sends control to the
        // new-address branch below.
        MyAddress address = null;
        try {
            if (data != null)
                address = new Gson().fromJson(data.toString(), MyAddress.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Registered before the screen opens so the host can route the result for code 17 back to
        // onActivityResult here.
        host.putResult(17, this);
        // An address with a non-empty id opens the manager for that id; null data, bad JSON or an
        // empty id open the picker with no preset address.
        if (address != null && StringUtils2.isNotEmpty(address.id)) {
            host.getConfigManager().openShippingAddressManager(host.getContext(), 17, address.id);
        } else {
            host.getConfigManager().openShippingAddress((Object) host.getContext(), 17, (MyAddress) null, true, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes are ignored, as are results that arrive before any
        // handler call.
        if (requestCode == 17 && callback != null) {
            // A canceled screen or a result without an intent answers the page with null.
            if (resultCode == Activity.RESULT_OK && data != null) {
                MyAddress address = data.getParcelableExtra("key_address");

                callback.onCallBack(address);
            } else {
                callback.onCallBack(null);
            }
        }
    }
}
