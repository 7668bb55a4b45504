/*
 * Builds a LoginInterceptor from an AccountManager and an ActivityNavigator, each pulled from its
 * own Provider, by passing them in that order to AppModule.provideLoginInterceptor. The fields
 * config and networkClient hold those two providers; every get() resolves both again and throws
 * NullPointerException if the module returns null.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsFactory implements Factory {
    private final AppModule module;
    private final Provider<AccountManager> config;
    private final Provider<ActivityNavigator> networkClient;

    @Override
    public Object get(){
        return provide();
    }

    public UtilsFactory(AppModule appModule, Provider<AccountManager> provider, Provider<ActivityNavigator> provider2) {
        assert appModule != null;
        this.module = appModule;
        assert provider != null;
        this.config = provider;
        assert provider2 != null;
        this.networkClient = provider2;
    }

    public LoginInterceptor provide() {
        // The AccountManager is resolved before the ActivityNavigator because Java evaluates
        // arguments left to right.
        return Preconditions.checkNotNull(this.module.provideLoginInterceptor(this.config.get(), this.networkClient.get()),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoginInterceptor> create(AppModule appModule, Provider<AccountManager> provider, Provider<ActivityNavigator> provider2) {
        return new UtilsFactory(appModule, provider, provider2);
    }
}
