/*
 * Builds ProductRepository instances for Dagger, constructing each with a MeixueApi from the
 * provider and then running the members injector so the mapper field is set before the repository
 * is returned.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProductRepositoryFactory2 implements Factory<ProductRepository> {
    private final MembersInjector<ProductRepository> injector;

    private final Provider<MeixueApi> apiProvider;

    public ProductRepositoryFactory2(
            MembersInjector<ProductRepository> injector, Provider<MeixueApi> apiProvider) {
        assert injector != null;
        this.injector = injector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public ProductRepository get() {
        // A new repository is made on every call; the injector runs after construction because the
        // mapper is a field, not a constructor argument.
        return MembersInjectors.injectMembers(injector, new ProductRepository(apiProvider.get()));
    }

    public static Factory<ProductRepository> create(
            MembersInjector<ProductRepository> injector, Provider<MeixueApi> apiProvider) {
        return new ProductRepositoryFactory2(injector, apiProvider);
    }
}
