/*
 * Sets the field-injected ProductEntityDataMapper on a ProductRepository, fetching a value from
 * the provider at every injection; ProductRepositoryFactory2 calls it right after construction.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.entity.mapper.ProductEntityDataMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductRepositoryMembersInjector implements MembersInjector<ProductRepository> {
    private final Provider<ProductEntityDataMapper> mapperProvider;

    public ProductRepositoryMembersInjector(Provider<ProductEntityDataMapper> mapperProvider) {
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public void injectMembers(ProductRepository instance) {
        // A null target is rejected with a NullPointerException before the provider is asked for a
        // mapper, so nothing is fetched for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mapper = mapperProvider.get();
    }

    public static MembersInjector<ProductRepository> create(Provider<ProductEntityDataMapper> mapperProvider) {
        return new ProductRepositoryMembersInjector(mapperProvider);
    }
}
