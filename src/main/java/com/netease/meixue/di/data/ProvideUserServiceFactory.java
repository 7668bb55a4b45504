/*
 * Supplies UserService through AppModule.provideUserService, feeding it a UserDataRepository from
 * the provider. A null result throws a NullPointerException instead of being returned.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.repository.UserDataRepository;
import com.netease.meixue.data.api2.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideUserServiceFactory implements Factory<UserService> {
    private final AppModule module;
    private final Provider<UserDataRepository> provider;

    public ProvideUserServiceFactory(AppModule module, Provider<UserDataRepository> provider) {
        assert module != null;
        this.module = module;
        // When assertions are disabled these checks are skipped, and a null argument fails only
        // when get() runs.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public UserService get() {
        // The provider and the module are both called again on every get().
        return Preconditions.checkNotNull(module.provideUserService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserService> create(AppModule module, Provider<UserDataRepository> provider) {
        return new ProvideUserServiceFactory(module, provider);
    }
}
