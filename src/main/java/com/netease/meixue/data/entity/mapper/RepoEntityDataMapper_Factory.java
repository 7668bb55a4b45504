/*
 * Supplies RepoEntityDataMapper instances for dependency injection, holding one provider for each
 * of the mapper's four collaborators. Providers are stored at construction and resolved only
 * inside get(). Each get() builds a fresh mapper, passing arguments in the constructor's order:
 * user, product, media, tag. create() wraps the given providers, and newRepoEntityDataMapper()
 * builds a mapper directly from instances.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepoEntityDataMapper_Factory implements Factory<RepoEntityDataMapper> {
    private final Provider<UserEntityDataMapper> userEntityDataMapperProvider;
    private final Provider<ProductEntityDataMapper> productEntityDataMapperProvider;
    private final Provider<MediaEntityDataMapper> mediaEntityDataMapperProvider;
    private final Provider<TagEntityDataMapper> tagEntityDataMapperProvider;

    /**
     * The null checks run only with assertions enabled. Without them a null provider surfaces as a
     * NullPointerException on the first get().
     */
    public RepoEntityDataMapper_Factory(Provider<UserEntityDataMapper> userEntityDataMapperProvider, Provider<ProductEntityDataMapper> productEntityDataMapperProvider, Provider<MediaEntityDataMapper> mediaEntityDataMapperProvider, Provider<TagEntityDataMapper> tagEntityDataMapperProvider) {
        assert userEntityDataMapperProvider != null;
        this.userEntityDataMapperProvider = userEntityDataMapperProvider;
        assert productEntityDataMapperProvider != null;
        this.productEntityDataMapperProvider = productEntityDataMapperProvider;
        assert mediaEntityDataMapperProvider != null;
        this.mediaEntityDataMapperProvider = mediaEntityDataMapperProvider;
        assert tagEntityDataMapperProvider != null;
        this.tagEntityDataMapperProvider = tagEntityDataMapperProvider;
    }

    @Override
    public RepoEntityDataMapper get() {
        // A new mapper is created on each call. Whether collaborators are shared depends on each
        // provider's scoping.
        return new RepoEntityDataMapper(userEntityDataMapperProvider.get(), productEntityDataMapperProvider.get(), mediaEntityDataMapperProvider.get(), tagEntityDataMapperProvider.get());
    }

    public static Factory<RepoEntityDataMapper> create(Provider<UserEntityDataMapper> userEntityDataMapperProvider, Provider<ProductEntityDataMapper> productEntityDataMapperProvider, Provider<MediaEntityDataMapper> mediaEntityDataMapperProvider, Provider<TagEntityDataMapper> tagEntityDataMapperProvider) {
        return new RepoEntityDataMapper_Factory(userEntityDataMapperProvider, productEntityDataMapperProvider, mediaEntityDataMapperProvider, tagEntityDataMapperProvider);
    }

    /**
     * The media mapper arrives as Object and is cast, so an argument of the wrong type fails with
     * ClassCastException at this call.
     */
    public static RepoEntityDataMapper newRepoEntityDataMapper(UserEntityDataMapper userEntityDataMapper, ProductEntityDataMapper productEntityDataMapper, Object mediaEntityDataMapper, TagEntityDataMapper tagEntityDataMapper) {
        return new RepoEntityDataMapper(userEntityDataMapper, productEntityDataMapper, (MediaEntityDataMapper) mediaEntityDataMapper, tagEntityDataMapper);
    }
}
