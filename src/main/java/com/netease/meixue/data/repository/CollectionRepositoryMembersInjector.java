/*
 * Sets the field-injected ProductEntityDataMapper on a CollectionRepository, asking the provider
 * for a value on every injection; CollectionRepositoryFactory calls it right after constructing
 * the repository.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.entity.mapper.ProductEntityDataMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionRepositoryMembersInjector implements MembersInjector<CollectionRepository> {
    private final Provider<ProductEntityDataMapper> mapperProvider;

    public CollectionRepositoryMembersInjector(Provider<ProductEntityDataMapper> mapperProvider) {
        // The assert only runs when JVM assertions are enabled, so otherwise a null provider would
        // surface later at injection.
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public void injectMembers(CollectionRepository instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mapper = mapperProvider.get();
    }

    public static MembersInjector<CollectionRepository> create(Provider<ProductEntityDataMapper> mapperProvider) {
        return new CollectionRepositoryMembersInjector(mapperProvider);
    }
}
