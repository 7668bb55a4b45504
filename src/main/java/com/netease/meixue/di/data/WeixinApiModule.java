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
        return new g.l.a_2().a("https://api.weixin.qq.com/").a(g.b.a.a_2.a()).a(g.a.a.e_2.a()).a().a(WechatApi.class);
    }
}
