/*
 * Receives WeChat pay-result intents, turns the SDK response into a PayResult, posts it through
 * PayProvider, then finishes. The activity is its own IWXAPIEventHandler: onCreate and onNewIntent
 * hand each intent to the API object from the "wechat" platform, which then calls onResp.
 */
package com.netease.meixue.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.payment.PayProvider;
import com.netease.meixue.payment.PayResult;
import com.netease.meixue.social.lib.ShareManager;
import com.netease.meixue.social.lib.handler.WechatHandler;
import com.netease.meixue.view.activity.BaseActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import javax.inject.Inject;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    @Inject
    ShareManager shareManager;

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerMeixueComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);

        // Needs shareManager, so this line must run after injection.
        wxApi = ((WechatHandler) shareManager.getPlatform("wechat")).ensureApi();
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent instead of the launching
        // one.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // For other error codes or for non-pay responses, resultCode stays as PayResult(1) set it.
        PayResult result = new PayResult(1);
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode){
                case 0:
                    result.resultCode = 0;
                    break;
                case -1:
                    result.resultCode = -1;
                    // E.g. errCode -1 with errStr "sign error" gives statusTag "wxpay_sign error".
                    result.statusTag = "wxpay_" + baseResp.errStr;
                    break;
                case -2:
                    result.resultCode = -2;
                    break;
            }
        }
        // A null errStr is appended as the text "null".
        result.logTag = "WXPay_Android_" + System.currentTimeMillis() + baseResp.errStr;
        // The whole response object is serialized with Gson and stored as raw data.
        result.resultData = new Gson().toJson(baseResp);
        PayProvider.postResult(result);
        // Finishes after every response, whatever its type or code.
        finish();
    }
}
