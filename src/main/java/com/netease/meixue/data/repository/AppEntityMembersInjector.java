/*
 * Fills the injectable mapper field of an already constructed AppRepository, pulling a fresh value
 * from the mapper provider on each injection; create is the static entry point that wraps a
 * provider.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.entity.mapper.AppEntityDataMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppEntityMembersInjector implements MembersInjector<AppRepository> {
    private final Provider<AppEntityDataMapper> mapperProvider;

    public AppEntityMembersInjector(Provider<AppEntityDataMapper> mapperProvider) {
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public void injectMembers(AppRepository instance) {
        // Null targets fail fast with a NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mapper = mapperProvider.get();
    }

    public static MembersInjector<AppRepository> create(Provider<AppEntityDataMapper> mapperProvider) {
        return new AppEntityMembersInjector(mapperProvider);
    }
}
