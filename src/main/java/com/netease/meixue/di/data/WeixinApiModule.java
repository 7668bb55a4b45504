package com.netease.meixue.di.data;

import android.text.TextUtils;

import com.netease.meixue.BaseApplication;
import com.netease.meixue.data.api.WechatApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class WeixinApiModule {
    @Provides
    @Singleton
    WechatApi provideWeixinApi() {
        // The base URL is WeChat's unless the WECHAT_URL_PROPERTY setting names another, independent of
        // NetworkModule's, and no client is set here.
        String url = System.getProperty(BaseApplication.WECHAT_URL_PROPERTY);
        if (TextUtils.isEmpty(url)) {
            url = System.getenv("MEIXUE_WECHAT_URL");
        }
        return new retrofit2.Retrofit.Builder().baseUrl(TextUtils.isEmpty(url) ? "https://api.weixin.qq.com/" : url).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create()).build().create(WechatApi.class);
    }
}
