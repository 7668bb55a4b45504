/*
 * Supplies SearchService through AppModule.provideSearchService, fed by a SearchRepository taken
 * from the injected provider, and refuses to return null.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.repository.SearchRepository;
import com.netease.meixue.data.api2.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSearchServiceFactory implements Factory<SearchService> {
    private final AppModule module;
    private final Provider<SearchRepository> provider;

    public ProvideSearchServiceFactory(AppModule module, Provider<SearchRepository> provider) {
        // These asserts are checked only when assertions are enabled; otherwise a null argument
        // surfaces as a NullPointerException in get().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public SearchService get() {
        // The repository is fetched from the provider on each call, before provideSearchService
        // runs, and nothing is kept between calls.
        return Preconditions.checkNotNull(module.provideSearchService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SearchService> create(AppModule module, Provider<SearchRepository> provider) {
        return new ProvideSearchServiceFactory(module, provider);
    }
}
