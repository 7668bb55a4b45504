/*
 * Supplies RepoService by pulling a RepoRepositoryImpl from the provider and passing it to
 * AppModule.provideRepoService. Nothing is cached here, so each get() repeats both calls.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.repository.RepoRepositoryImpl;
import com.netease.meixue.data.api2.RepoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRepoServiceFactory implements Factory<RepoService> {
    private final AppModule module;
    private final Provider<RepoRepositoryImpl> provider;

    public ProvideRepoServiceFactory(AppModule module, Provider<RepoRepositoryImpl> provider) {
        // With assertions disabled these checks are skipped, and a null argument fails only later,
        // inside get().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public RepoService get() {
        return Preconditions.checkNotNull(module.provideRepoService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * create only calls the constructor.
     */
    public static Factory<RepoService> create(AppModule module, Provider<RepoRepositoryImpl> provider) {
        return new ProvideRepoServiceFactory(module, provider);
    }
}
