/*
 * Starts a WeChat payment by turning prepay data for method 1 into a PayReq and sending it through
 * the WeChat API registered at construction. This class posts no result itself: pay only posts
 * errors, for a failed registration or wrong prepay data.
 */
package com.netease.meixue.payment.channel;

import android.app.Activity;
import android.text.TextUtils;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.data.model.PrePayReturn;
import com.netease.meixue.data.model.WxPayParams;
import com.netease.meixue.payment.PayProvider;
import com.netease.meixue.social.lib.ShareManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatPayProvider extends PayProvider {

    private IWXAPI api;
    private boolean registered;

    /**
     * Registration runs once per provider; if it fails, every pay call posts the registration
     * error.
     */
    public WeChatPayProvider() {
        registerWechatApp();
    }

    @Override
    public void pay(final Activity activity, PrePayReturn prePayReturn) {
        cancel();
        if (!registered || prePayReturn.payMethod != 1 || prePayReturn.outParams == null) {
            postError(new IllegalArgumentException(registered ? "wrong pay info!" : "pay: wxapi reg fail!"));
            return;
        }

        WxPayParams wxPayParams = parseJson(prePayReturn.outParams, WxPayParams.class);
        PayReq req = new PayReq();

        req.appId = wxPayParams.appid;
        req.partnerId = wxPayParams.partnerid;
        req.prepayId = wxPayParams.prepayid;
        // The package value is a fixed string, not read from the params.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wxPayParams.noncestr;
        req.timeStamp = wxPayParams.timestamp;
        req.sign = wxPayParams.sign;
        api.sendReq(req);
    }

    /**
     * Empty because pay keeps no subscription or pending work to drop.
     */
    @Override
    public void cancel() {
    }

    /**
     * The app id comes from the wechat share config. With no config or an empty key the API is
     * never created, registerApp then throws on the null API, and the catch leaves registered
     * false.
     */
    private void registerWechatApp() {
        ShareManager.ShareConfig shareConfig = ShareManager.getInstance(AndroidApplication.me).getShareConfig("wechat");
        if (api == null) {
            String appId = shareConfig == null ? "" : shareConfig.key;
            if (!TextUtils.isEmpty(appId)) {
                api = WXAPIFactory.createWXAPI(AndroidApplication.me, appId, true);
            }
        }
        try {
            String appId = shareConfig == null ? "" : shareConfig.key;
            registered = api.registerApp(appId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
