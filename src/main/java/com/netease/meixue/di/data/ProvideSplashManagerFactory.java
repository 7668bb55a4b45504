/*
 * Builds SplashManager by calling AppModule.provideAppComponent with a Context and a
 * PageSettingUseCase. Each argument is fetched from its own provider on every get(), and a null
 * result is rejected.
 */
package com.netease.meixue.di.data;

import android.content.Context;

import com.netease.meixue.SplashManager;
import com.netease.meixue.data.rx.app.PageSettingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSplashManagerFactory implements Factory<SplashManager> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<PageSettingUseCase> dataProvider;

    public ProvideSplashManagerFactory(AppModule module, Provider<Context> contextProvider, Provider<PageSettingUseCase> dataProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        // All three asserts run only with assertions enabled; otherwise a null provider fails
        // later, inside get().
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public SplashManager get() {
        // Java evaluates arguments left to right, so the Context is obtained before the
        // PageSettingUseCase; a null return throws a NullPointerException with the message shown.
        return Preconditions.checkNotNull(module.provideAppComponent(contextProvider.get(), dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SplashManager> create(AppModule module, Provider<Context> contextProvider, Provider<PageSettingUseCase> dataProvider) {
        return new ProvideSplashManagerFactory(module, contextProvider, dataProvider);
    }
}
