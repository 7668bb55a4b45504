/*
 * Dagger factory for WechatApi. Each get calls WeixinApiModule.provideWeixinApi, which builds a
 * new Retrofit WechatApi whose base URL comes from a system property, then an environment
 * variable, and otherwise a built-in default.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api.WechatApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeixinApiFactory implements Factory {
    private final WeixinApiModule module;

    public WeixinApiFactory(WeixinApiModule module) {
        assert module != null;
        this.module = module;
    }

    public WechatApi provideWeixinApi() {
        return Preconditions.checkNotNull(this.module.provideWeixinApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideWeixinApi();
    }

    public static Factory<WechatApi> create(WeixinApiModule module) {
        return new WeixinApiFactory(module);
    }
}
