/*
 * Builds CollectionRepository instances for Dagger: get constructs one with an api from the
 * provider, then runs the members injector so the field-injected mapper is filled before the
 * instance is returned.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollectionRepositoryFactory implements Factory<CollectionRepository> {
    private final MembersInjector<CollectionRepository> injector;

    private final Provider<MeixueApi> apiProvider;

    public CollectionRepositoryFactory(
            MembersInjector<CollectionRepository> injector, Provider<MeixueApi> apiProvider) {
        assert injector != null;
        this.injector = injector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public CollectionRepository get() {
        // Each call makes a new repository; constructor injection happens first and field
        // injection second, so the mapper is in place before the repository is handed out.
        return MembersInjectors.injectMembers(injector, new CollectionRepository(apiProvider.get()));
    }

    public static Factory<CollectionRepository> create(
            MembersInjector<CollectionRepository> injector, Provider<MeixueApi> apiProvider) {
        return new CollectionRepositoryFactory(injector, apiProvider);
    }
}
