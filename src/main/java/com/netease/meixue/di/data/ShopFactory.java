/*
 * Lets a Dagger graph obtain TextIntUseCase objects by forwarding to
 * ApiModule.provideShopRepository. The factory keeps the module and providers for QaService,
 * TaskExecutor and SchedulerProvider. Each get() resolves those three values, and the module
 * builds a new use case from them.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.usecase.TextIntUseCase;
import com.netease.meixue.data.api2.QaService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopFactory implements Factory<TextIntUseCase> {
    private final ApiModule module;
    private final Provider<QaService> storeProvider;
    private final Provider<TaskExecutor> httpProvider;
    private final Provider<SchedulerProvider> parserProvider;

    public ShopFactory(ApiModule module,
            Provider<QaService> storeProvider,
            Provider<TaskExecutor> httpProvider,
            Provider<SchedulerProvider> parserProvider) {
        // Asserts apply only when assertions are enabled; without them a null provider fails on
        // the first provide call.
        assert module != null;
        this.module = module;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
        assert httpProvider != null;
        this.httpProvider = httpProvider;
        assert parserProvider != null;
        this.parserProvider = parserProvider;
    }

    @Override
    public TextIntUseCase get() {
        return provide();
    }

    public TextIntUseCase provide() {
        // Every call fetches store, http and parser afresh, in that order. A null return from the
        // module is rejected by checkNotNull with a NullPointerException.
        return Preconditions.checkNotNull(module.provideShopRepository(
                storeProvider.get(), httpProvider.get(), parserProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator returning the factory typed as Factory; it simply calls the constructor.
     */
    public static Factory<TextIntUseCase> create(ApiModule module,
            Provider<QaService> storeProvider,
            Provider<TaskExecutor> httpProvider,
            Provider<SchedulerProvider> parserProvider) {
        return new ShopFactory(module, storeProvider, httpProvider, parserProvider);
    }
}
