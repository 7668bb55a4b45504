/*
 * Supplies RepoSummaryEntityDataMapper instances for dependency injection from a user-mapper
 * provider and a tag-mapper provider. get() resolves both providers and builds a new mapper on
 * every call. create() wraps the providers, and newRepoSummaryEntityDataMapper() builds a mapper
 * directly from instances.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepoSummaryEntityDataMapper_Factory implements Factory<RepoSummaryEntityDataMapper> {
    private final Provider<UserEntityDataMapper> userEntityDataMapperProvider;
    private final Provider<TagEntityDataMapper> tagEntityDataMapperProvider;

    /**
     * The null asserts take effect only with assertions enabled. Otherwise a null provider is
     * stored and fails when get() calls it.
     */
    public RepoSummaryEntityDataMapper_Factory(Provider<UserEntityDataMapper> userEntityDataMapperProvider, Provider<TagEntityDataMapper> tagEntityDataMapperProvider) {
        assert userEntityDataMapperProvider != null;
        this.userEntityDataMapperProvider = userEntityDataMapperProvider;
        assert tagEntityDataMapperProvider != null;
        this.tagEntityDataMapperProvider = tagEntityDataMapperProvider;
    }

    @Override
    public RepoSummaryEntityDataMapper get() {
        return new RepoSummaryEntityDataMapper(userEntityDataMapperProvider.get(), tagEntityDataMapperProvider.get());
    }

    public static Factory<RepoSummaryEntityDataMapper> create(Provider<UserEntityDataMapper> userEntityDataMapperProvider, Provider<TagEntityDataMapper> tagEntityDataMapperProvider) {
        return new RepoSummaryEntityDataMapper_Factory(userEntityDataMapperProvider, tagEntityDataMapperProvider);
    }

    public static RepoSummaryEntityDataMapper newRepoSummaryEntityDataMapper(UserEntityDataMapper userEntityDataMapper, TagEntityDataMapper tagEntityDataMapper) {
        return new RepoSummaryEntityDataMapper(userEntityDataMapper, tagEntityDataMapper);
    }
}
