/*
 * Provides a CurrencyService by fetching a CurrencyRepository from the injected Provider and
 * passing it to AppModule.provideCurrencyService each time get() runs, then checking the result is
 * non-null.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.CurrencyService;
import com.netease.meixue.data.repository.CurrencyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserRepositoryFactory3 implements Factory {
    private final AppModule module;
    private final Provider<CurrencyRepository> source;

    @Override
    public Object get(){
        return provide();
    }

    public UserRepositoryFactory3(AppModule appModule, Provider<CurrencyRepository> provider) {
        assert appModule != null;
        this.module = appModule;
        assert provider != null;
        this.source = provider;
    }

    public CurrencyService provide() {
        // Exceptions thrown while building the repository or inside the module method reach the
        // caller unchanged; only a null return is turned into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(this.module.provideCurrencyService(this.source.get()),"Cannot return null from a non-@Nullable @Provides method");

    }

    public static Factory<CurrencyService> create(AppModule appModule, Provider<CurrencyRepository> provider) {
        return new UserRepositoryFactory3(appModule, provider);
    }
}
