package com.netease.meixue.di.data;

import com.netease.meixue.data.api.WechatApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class WeixinApiModule {
    @Provides
    @Singleton
    WechatApi provideWeixinApi() {
        // The base URL is fixed and independent of NetworkModule's, and no client is set here.
        return new retrofit2.Retrofit.Builder().baseUrl("https://api.weixin.qq.com/").addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create()).build().create(WechatApi.class);
    }
}
