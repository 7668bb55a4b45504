package com.netease.meixue.di.data;

import com.netease.meixue.data.repository.SkincareRepository;
import com.netease.meixue.data.api2.SkincareService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SkincareService by passing a SkincareRepository from the provider into
 * AppModule.provideSkincareService. Null results are turned into a NullPointerException rather
 * than returned.
 */
public final class ProvideSkincareServiceFactory implements Factory<SkincareService> {
    private final AppModule module;
    private final Provider<SkincareRepository> provider;

    public ProvideSkincareServiceFactory(AppModule module, Provider<SkincareRepository> provider) {
        assert module != null;
        this.module = module;
        // When assertions are off, these checks do nothing and a null provider fails only inside
        // get().
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public SkincareService get() {
        // The repository lookup and the module call are repeated on every get(); this class holds
        // no instance of its own.
        return Preconditions.checkNotNull(module.provideSkincareService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SkincareService> create(AppModule module, Provider<SkincareRepository> provider) {
        return new ProvideSkincareServiceFactory(module, provider);
    }
}
