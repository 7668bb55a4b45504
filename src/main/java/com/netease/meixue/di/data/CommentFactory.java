/*
 * Lets a Dagger graph obtain TextPairIntsUseCase objects by forwarding to
 * ApiModule.provideBrandRepository. The constructor keeps the module and three providers. Each
 * get() resolves a QaService, TaskExecutor and SchedulerProvider from them and hands all three to
 * the module, which builds a new use case per call.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.usecase.TextPairIntsUseCase;
import com.netease.meixue.data.api2.QaService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentFactory implements Factory<TextPairIntsUseCase> {
    private final ApiModule module;
    private final Provider<QaService> storeProvider;
    private final Provider<TaskExecutor> httpProvider;
    private final Provider<SchedulerProvider> parserProvider;

    public CommentFactory(ApiModule module,
            Provider<QaService> storeProvider,
            Provider<TaskExecutor> httpProvider,
            Provider<SchedulerProvider> parserProvider) {
        // Null checks happen only when assertions are enabled; without them a null provider
        // surfaces as a NullPointerException inside provide().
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
    public TextPairIntsUseCase get() {
        return provide();
    }

    public TextPairIntsUseCase provide() {
        // Each call asks every provider again, in the order store, http, parser. A null result
        // from the module is turned into a NullPointerException with the message below instead of
        // being returned.
        return Preconditions.checkNotNull(module.provideBrandRepository(
                storeProvider.get(), httpProvider.get(), parserProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Convenience creator that returns the factory typed as Factory; it behaves the same as
     * calling the constructor.
     */
    public static Factory<TextPairIntsUseCase> create(ApiModule module,
            Provider<QaService> storeProvider,
            Provider<TaskExecutor> httpProvider,
            Provider<SchedulerProvider> parserProvider) {
        return new CommentFactory(module, storeProvider, httpProvider, parserProvider);
    }
}
