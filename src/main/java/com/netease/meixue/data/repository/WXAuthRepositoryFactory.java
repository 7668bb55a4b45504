/*
 * Creates WXAuthRepository instances for Dagger by passing provider values for the WechatApi and
 * the social mapper straight to the constructor; no members injector is held, since the repository
 * has no injected fields.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.WechatApi;
import com.netease.meixue.data.entity.mapper.SocialEntityDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WXAuthRepositoryFactory implements Factory<WXAuthRepository> {
    private final Provider<WechatApi> apiProvider;
    private final Provider<SocialEntityDataMapper> mapperProvider;

    public WXAuthRepositoryFactory(
            Provider<WechatApi> apiProvider, Provider<SocialEntityDataMapper> mapperProvider) {
        // These asserts run only when assertions are enabled.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public WXAuthRepository get() {
        // Each call asks both providers again and returns a new repository.
        return new WXAuthRepository(apiProvider.get(), mapperProvider.get());
    }

    public static Factory<WXAuthRepository> create(
            Provider<WechatApi> apiProvider, Provider<SocialEntityDataMapper> mapperProvider) {
        return new WXAuthRepositoryFactory(apiProvider, mapperProvider);
    }
}
