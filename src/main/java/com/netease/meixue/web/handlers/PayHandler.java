/*
 * Parses pay info from the page's JSON and opens the native pay-method screen for a result under
 * code 233. On return it builds a PayResult from the intent extras, stores it as JSON through
 * host.saveState and hands it to the page. A payload that fails to parse or has no order ids is
 * answered at once with code -1 and never reaches the pay screen.
 */
package com.netease.meixue.web.handlers;

import android.content.Intent;
import android.text.TextUtils;

import com.github.ziv.lib.jsbridge.BridgeWebView;
import com.github.ziv.lib.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.netease.meixue.data.model.web.H5PayInfo;
import com.netease.meixue.web.JsBridgeHelper;

public class PayHandler extends BaseBridgeHandler {

    private CallBackFunction callback;
    /**
     * Shadows the inherited host field; the constructor sets both to the same object.
     */
    private JsBridgeHelper host;

    public PayHandler(String handlerName, BridgeWebView webView, JsBridgeHelper host) {
        super(handlerName, webView, host);

        this.host = host;
    }

    @Override
    public void handler(Object data, CallBackFunction function) {
        callback = function;

        H5PayInfo payInfo = null;
        try {
            if (data != null) {
                payInfo = new Gson().fromJson(data.toString(), H5PayInfo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: {"orderIds":["a"],"method":"card"} passes this check and its method becomes
        // "alipay"; a missing or empty orderIds list takes the failure branch.
        if (payInfo != null && payInfo.orderIds != null && !payInfo.orderIds.isEmpty()) {
            // Unknown payment methods fall back to alipay
            if (!TextUtils.equals("alipay", payInfo.method)
                    && !TextUtils.equals("wechat", payInfo.method)) {
                payInfo.method = "alipay";
            }

            // Registered before the screen opens so the result for 233 reaches onActivityResult.
            host.putResult(233, this);
            host.getConfigManager().openPayMethods(host.getContext(), 233,
                    payInfo.orderIds,
                    payInfo.method);
        } else {
            H5PayInfo.PayResult result = new H5PayInfo.PayResult();
            result.code = -1;
            result.message = "支付失败，解析支付数据异常";

            if (function != null) {
                function.onCallBack(result);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        H5PayInfo.PayResult result = new H5PayInfo.PayResult();
        // -3 is the code reported when the screen sets no result_code extra.
        result.code = data.getIntExtra("result_code", -3);
        result.method = data.getStringExtra("result_method");
        result.message = data.getStringExtra("result_message");
        result.orderIds = data.getStringArrayExtra("result_order_ids");

        // Stored through host.saveState, the same call RestoreStateHandler uses to clear the saved
        // state after handing it out.
        host.saveState(new Gson().toJson(result));

        if (callback != null) {
            callback.onCallBack(result);
        }
    }
}
