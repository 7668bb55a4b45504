/*
 * Dagger factory producing a UserRemoteFactory; it holds one provider per constructor argument and
 * queries both on each provide call.
 */
package com.netease.meixue.data.remote.user;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.mapper.UserEntityDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRemoteFactory_Factory implements Factory {
    private final Provider<MeixueApi> repositoryProvider;
    private final Provider<UserEntityDataMapper> userMapperProvider;

    public UserRemoteFactory_Factory(
            Provider<MeixueApi> repositoryProvider,
            Provider<UserEntityDataMapper> userMapperProvider) {
        // These null checks run only when assertions are enabled; otherwise a null provider fails
        // later, when provide calls get on it.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert userMapperProvider != null;
        this.userMapperProvider = userMapperProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    /**
     * A null MeixueApi from the provider makes the UserRemoteFactory constructor throw
     * IllegalArgumentException.
     */
    public UserRemoteFactory provide() {
        return new UserRemoteFactory(repositoryProvider.get(), userMapperProvider.get());
    }

    public static Factory<UserRemoteFactory> create(
            Provider<MeixueApi> repositoryProvider,
            Provider<UserEntityDataMapper> userMapperProvider) {
        return new UserRemoteFactory_Factory(repositoryProvider, userMapperProvider);
    }
}
