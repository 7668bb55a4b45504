/*
 * Supplies WxService by handing a WXAuthRepository from the provider to
 * AppModule.provideWxService, and throws a NullPointerException if the module returns null.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.repository.WXAuthRepository;
import com.netease.meixue.data.api2.WxService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideWxServiceFactory implements Factory<WxService> {
    private final AppModule module;
    private final Provider<WXAuthRepository> provider;

    public ProvideWxServiceFactory(AppModule module, Provider<WXAuthRepository> provider) {
        assert module != null;
        this.module = module;
        // These asserts are checked only with assertions enabled; otherwise a null provider fails
        // later, at get().
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public WxService get() {
        // Both calls are made again on each get(); this class keeps no instance between calls.
        return Preconditions.checkNotNull(module.provideWxService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WxService> create(AppModule module, Provider<WXAuthRepository> provider) {
        return new ProvideWxServiceFactory(module, provider);
    }
}
