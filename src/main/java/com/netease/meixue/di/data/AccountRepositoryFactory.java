/*
 * Dagger factory that turns an AppRepository into an AppService through AppModule. create builds
 * the factory, and every get call runs the module method again with a new sourceProvider.get()
 * call, so this class caches nothing.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.repository.AppRepository;
import com.netease.meixue.data.api2.AppService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides AppService by delegating to AppModule.provideAppService.
 */
public final class AccountRepositoryFactory implements Factory {
    private final AppModule module;
    private final Provider<AppRepository> sourceProvider;

    /**
     * These asserts reject null arguments only when Java assertions are enabled; otherwise a null
     * module or provider first fails at get.
     */
    public AccountRepositoryFactory(AppModule module, Provider<AppRepository> sourceProvider) {
        assert module != null;
        this.module = module;
        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;
    }

    public AppService provideAccountRepository() {
        // A null from the module becomes a NullPointerException carrying this message instead of
        // reaching the injection site.
        return Preconditions.checkNotNull(this.module.provideAppService(this.sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideAccountRepository();
    }

    public static Factory<AppService> create(AppModule module, Provider<AppRepository> sourceProvider) {
        return new AccountRepositoryFactory(module, sourceProvider);
    }
}
