/*
 * Lets a Dagger graph obtain TextTripleQueryUseCase objects by forwarding to
 * ApiModule.provideRecordRepository. The constructor stores the module and providers for
 * QaService, TaskExecutor and SchedulerProvider. Each get() resolves those three and the module
 * builds a new use case from them.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.usecase.TextTripleQueryUseCase;
import com.netease.meixue.data.api2.QaService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageFactory implements Factory<TextTripleQueryUseCase> {
    private final ApiModule module;
    private final Provider<QaService> storeProvider;
    private final Provider<TaskExecutor> httpProvider;
    private final Provider<SchedulerProvider> parserProvider;

    public ImageFactory(ApiModule module,
            Provider<QaService> storeProvider,
            Provider<TaskExecutor> httpProvider,
            Provider<SchedulerProvider> parserProvider) {
        // Null checks here depend on assertions being enabled; without them a null provider only
        // fails once provide() calls it.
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
    public TextTripleQueryUseCase get() {
        return provide();
    }

    public TextTripleQueryUseCase provide() {
        // Nothing is cached: each call fetches store, http and parser anew, in that order. A null
        // return from the module is turned into a NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideRecordRepository(
                storeProvider.get(), httpProvider.get(), parserProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator returning the factory typed as Factory; it only calls the constructor.
     */
    public static Factory<TextTripleQueryUseCase> create(ApiModule module,
            Provider<QaService> storeProvider,
            Provider<TaskExecutor> httpProvider,
            Provider<SchedulerProvider> parserProvider) {
        return new ImageFactory(module, storeProvider, httpProvider, parserProvider);
    }
}
