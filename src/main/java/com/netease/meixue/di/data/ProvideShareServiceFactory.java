/*
 * Supplies ShareService by fetching a ShareRepository from the provider and handing it to
 * AppModule.provideShareService. A null result is rejected with a NullPointerException.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.repository.ShareRepository;
import com.netease.meixue.data.api2.ShareService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideShareServiceFactory implements Factory<ShareService> {
    private final AppModule module;
    private final Provider<ShareRepository> provider;

    public ProvideShareServiceFactory(AppModule module, Provider<ShareRepository> provider) {
        assert module != null;
        this.module = module;
        // The asserts run only when assertions are enabled; otherwise a null provider fails later,
        // at get().
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public ShareService get() {
        // Both the provider lookup and the module call happen on every get(); no instance is kept
        // here.
        return Preconditions.checkNotNull(module.provideShareService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShareService> create(AppModule module, Provider<ShareRepository> provider) {
        return new ProvideShareServiceFactory(module, provider);
    }
}
