/*
 * Lets a Dagger graph obtain TextTripleUseCase objects by forwarding to
 * ApiModule.provideGoodsRepository. The constructor keeps the module and providers for QaService,
 * TaskExecutor and SchedulerProvider. Each get() resolves them and lets the module construct a new
 * use case from the three values.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.usecase.TextTripleUseCase;
import com.netease.meixue.data.api2.QaService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewFactory implements Factory<TextTripleUseCase> {
    private final ApiModule module;
    private final Provider<QaService> storeProvider;
    private final Provider<TaskExecutor> httpProvider;
    private final Provider<SchedulerProvider> parserProvider;

    public ReviewFactory(ApiModule module,
            Provider<QaService> storeProvider,
            Provider<TaskExecutor> httpProvider,
            Provider<SchedulerProvider> parserProvider) {
        // Only effective with assertions enabled; otherwise a null provider is kept and fails when
        // provide() calls it.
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
    public TextTripleUseCase get() {
        return provide();
    }

    public TextTripleUseCase provide() {
        // Providers are asked on every call, in the order store, http, parser. If the module
        // returns null, checkNotNull throws a NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideGoodsRepository(
                storeProvider.get(), httpProvider.get(), parserProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator returning the factory typed as Factory; it forwards its arguments unchanged.
     */
    public static Factory<TextTripleUseCase> create(ApiModule module,
            Provider<QaService> storeProvider,
            Provider<TaskExecutor> httpProvider,
            Provider<SchedulerProvider> parserProvider) {
        return new ReviewFactory(module, storeProvider, httpProvider, parserProvider);
    }
}
