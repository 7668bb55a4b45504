/*
 * Receives WeChat SDK callback intents, passes each one to the "wechat" platform handler taken
 * from the injected ShareManager, and finishes at once, so the activity never stays on screen.
 */
package com.netease.meixue.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.social.lib.ShareManager;
import com.netease.meixue.social.lib.handler.WechatHandler;
import com.netease.meixue.view.activity.BaseActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import javax.inject.Inject;

public class WXEntryActivity extends BaseActivity {
    @Inject
    ShareManager shareManager;

    private IWXAPI wxApi;
    private IWXAPIEventHandler eventHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before shareManager is read on the next line.
        DaggerMeixueComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        // The platform object is cast to WechatHandler, so it must be that class, which also
        // serves as the IWXAPIEventHandler for the SDK callbacks.
        eventHandler = (WechatHandler) shareManager.getPlatform("wechat");
        wxApi = ((WechatHandler) eventHandler).ensureApi();
        wxApi.handleIntent(getIntent(), eventHandler);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        // Reuses the wxApi and eventHandler set in onCreate.
        wxApi.handleIntent(intent, eventHandler);
        finish();
    }
}
