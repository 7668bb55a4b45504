package com.netease.meixue.di.data;

import com.netease.meixue.data.datastore.LocalDataStore;
import com.netease.meixue.data.datastore.RemoteDataStore;
import com.netease.meixue.data.api2.HomeService;
import com.netease.meixue.data.usecase.home.MyFollowFetch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds a MyFollowFetch from FollowModule.provideMyFollow. It keeps no
 * instance, so any caching has to come from whoever holds the factory.
 */
public final class MyFollowFactory implements Factory {
    private final FollowModule module;
    private final Provider<HomeService> sourceProvider;
    private final Provider<RemoteDataStore> remoteProvider;
    private final Provider<LocalDataStore> localProvider;

    public MyFollowFactory(FollowModule module, Provider<HomeService> sourceProvider, Provider<RemoteDataStore> remoteProvider, Provider<LocalDataStore> localProvider) {
        // These null checks run only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;
        assert remoteProvider != null;
        this.remoteProvider = remoteProvider;
        assert localProvider != null;
        this.localProvider = localProvider;
    }

    public MyFollowFetch provideMyFollow() {
        // Each call fetches fresh values from all three providers. A null result throws a
        // NullPointerException.
        return Preconditions.checkNotNull(this.module.provideMyFollow(this.sourceProvider.get(), this.remoteProvider.get(), this.localProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideMyFollow();
    }

    public static Factory<MyFollowFetch> create(FollowModule module, Provider<HomeService> sourceProvider, Provider<RemoteDataStore> remoteProvider, Provider<LocalDataStore> localProvider) {
        return new MyFollowFactory(module, sourceProvider, remoteProvider, localProvider);
    }
}
