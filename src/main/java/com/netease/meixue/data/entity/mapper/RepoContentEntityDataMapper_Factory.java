/*
 * Dagger factory that builds a new RepoContentEntityDataMapper on each get call from a sku mapper
 * and a brand mapper taken from its two providers. The constructor and create only store the
 * providers, and nothing is resolved until get runs. The asserts reject null providers only when
 * assertions are enabled.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.internal.Factory;

public final class RepoContentEntityDataMapper_Factory implements Factory<RepoContentEntityDataMapper> {
    private final javax.inject.Provider<SkuEntityDataMapper> skuEntityDataMapperProvider;
    private final javax.inject.Provider<BrandEntityDataMapper> brandEntityDataMapperProvider;

    public RepoContentEntityDataMapper_Factory(
            javax.inject.Provider<SkuEntityDataMapper> skuEntityDataMapperProvider,
            javax.inject.Provider<BrandEntityDataMapper> brandEntityDataMapperProvider) {
        assert skuEntityDataMapperProvider != null;
        this.skuEntityDataMapperProvider = skuEntityDataMapperProvider;
        assert brandEntityDataMapperProvider != null;
        this.brandEntityDataMapperProvider = brandEntityDataMapperProvider;
    }

    @Override
    public RepoContentEntityDataMapper get() {
        // Each call asks both providers again, so whether the mappers are shared between results
        // depends on the providers' own scoping.
        return new RepoContentEntityDataMapper(skuEntityDataMapperProvider.get(), brandEntityDataMapperProvider.get());
    }

    public static Factory<RepoContentEntityDataMapper> create(
            javax.inject.Provider<SkuEntityDataMapper> skuEntityDataMapperProvider,
            javax.inject.Provider<BrandEntityDataMapper> brandEntityDataMapperProvider) {
        return new RepoContentEntityDataMapper_Factory(skuEntityDataMapperProvider, brandEntityDataMapperProvider);
    }
}
