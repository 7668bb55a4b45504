/*
 * Supplies TagService by passing a TagRepository from the provider into
 * AppModule.provideTagService, refusing to return a null result.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.repository.TagRepository;
import com.netease.meixue.data.api2.TagService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideTagServiceFactory implements Factory<TagService> {
    private final AppModule module;
    private final Provider<TagRepository> provider;

    public ProvideTagServiceFactory(AppModule module, Provider<TagRepository> provider) {
        assert module != null;
        this.module = module;
        // Checked only when assertions are enabled; otherwise a null provider surfaces as a
        // NullPointerException at get().
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public TagService get() {
        // The repository is looked up on every call, and this class keeps no TagService between
        // calls.
        return Preconditions.checkNotNull(module.provideTagService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TagService> create(AppModule module, Provider<TagRepository> provider) {
        return new ProvideTagServiceFactory(module, provider);
    }
}
