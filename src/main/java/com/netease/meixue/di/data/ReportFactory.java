/*
 * Lets a Dagger graph obtain SingleKeyRequest objects through DataModule.provideUserRepository.
 * The factory holds the module plus providers for ProductService, TaskExecutor and
 * SchedulerProvider. Each get() resolves all three and passes them to the module. Unlike the other
 * DataModule request factories, the result does not receive the module's token.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.request.product.SingleKeyRequest;
import com.netease.meixue.data.api2.ProductService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportFactory implements Factory<SingleKeyRequest> {
    private final DataModule module;
    private final Provider<ProductService> storeProvider;
    private final Provider<TaskExecutor> httpProvider;
    private final Provider<SchedulerProvider> parserProvider;

    public ReportFactory(DataModule module,
            Provider<ProductService> storeProvider,
            Provider<TaskExecutor> httpProvider,
            Provider<SchedulerProvider> parserProvider) {
        // These asserts are skipped unless assertions are enabled, in which case a null argument
        // is caught here rather than at provide time.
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
    public SingleKeyRequest get() {
        return provide();
    }

    public SingleKeyRequest provide() {
        // All three dependencies are fetched fresh per call, store first. A null from the module
        // makes checkNotNull throw a NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideUserRepository(
                storeProvider.get(), httpProvider.get(), parserProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator that returns the factory typed as Factory; it only calls the constructor.
     */
    public static Factory<SingleKeyRequest> create(DataModule module,
            Provider<ProductService> storeProvider,
            Provider<TaskExecutor> httpProvider,
            Provider<SchedulerProvider> parserProvider) {
        return new ReportFactory(module, storeProvider, httpProvider, parserProvider);
    }
}
