/*
 * Dagger factory that constructs TradeRepository with an API taken from the provider and then runs
 * the members injector on it. Each get call builds a new instance.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TradeRepositoryFactory implements Factory<TradeRepository> {
    private final MembersInjector<TradeRepository> membersInjector;
    private final Provider<MeixueApi> apiProvider;

    public TradeRepositoryFactory(MembersInjector<TradeRepository> membersInjector,
                                  Provider<MeixueApi> apiProvider) {
        // These assert checks run only when Java assertions are enabled. Without them a null
        // argument is kept and fails later in createInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public TradeRepository get() {
        return createInstance();
    }

    public TradeRepository createInstance() {
        return MembersInjectors.injectMembers(
        membersInjector, new TradeRepository(apiProvider.get()));
    }

    public static Factory<TradeRepository> create(
            MembersInjector<TradeRepository> membersInjector,
            Provider<MeixueApi> apiProvider) {
        return new TradeRepositoryFactory(membersInjector, apiProvider);
    }
}
