/*
 * Provides a PayService by fetching a TradeRepository from the injected Provider and passing it to
 * AppModule.providePayService on every call; get() simply forwards to provide, and a null result
 * throws.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.PayService;
import com.netease.meixue.data.repository.TradeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedRepositoryFactory2 implements Factory {
    private final AppModule module;
    private final Provider<TradeRepository> source;

    @Override
    public Object get(){
        return provide();
    }

    /**
     * Each assert guards one argument only when assertions are enabled; with them off, nulls are
     * accepted and fail on the first provide.
     */
    public FeedRepositoryFactory2(AppModule appModule, Provider<TradeRepository> provider) {
        assert appModule != null;
        this.module = appModule;
        assert provider != null;
        this.source = provider;
    }

    public PayService provide() {
        return Preconditions.checkNotNull(this.module.providePayService(this.source.get()),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PayService> create(AppModule appModule, Provider<TradeRepository> provider) {
        return new FeedRepositoryFactory2(appModule, provider);
    }
}
