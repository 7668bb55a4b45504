/*
 * Dagger factory that builds a RepoRemoteFactory from a provided MeixueApi; create wraps a
 * provider, and get or provide construct a new instance on each call.
 */
package com.netease.meixue.data.remote.repo;

import com.netease.meixue.data.api.MeixueApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepoRemoteFactory_Factory implements Factory {
    private final Provider<MeixueApi> repositoryProvider;

    public RepoRemoteFactory_Factory(Provider<MeixueApi> repositoryProvider) {
        // Only checked when the JVM runs with assertions enabled.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public RepoRemoteFactory provide() {
        return new RepoRemoteFactory(repositoryProvider.get());
    }

    public static Factory<RepoRemoteFactory> create(Provider<MeixueApi> repositoryProvider) {
        return new RepoRemoteFactory_Factory(repositoryProvider);
    }
}
