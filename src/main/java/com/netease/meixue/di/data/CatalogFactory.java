/*
 * Lets a Dagger graph obtain SearchRequest objects by delegating to
 * DataModule.provideProductRepository. The constructor stores the module and three providers. Each
 * get() or provide() call then pulls a ProductService, TaskExecutor and SchedulerProvider from
 * those providers and passes them to the module, so the result carries whatever token that
 * DataModule was built with.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.request.product.SearchRequest;
import com.netease.meixue.data.api2.ProductService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogFactory implements Factory<SearchRequest> {
    private final DataModule module;
    private final Provider<ProductService> storeProvider;
    private final Provider<TaskExecutor> httpProvider;
    private final Provider<SchedulerProvider> parserProvider;

    public CatalogFactory(DataModule module,
            Provider<ProductService> storeProvider,
            Provider<TaskExecutor> httpProvider,
            Provider<SchedulerProvider> parserProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and fails later, on the first provide call.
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
    public SearchRequest get() {
        return provide();
    }

    public SearchRequest provide() {
        // The providers are queried left to right on every call and nothing is cached here. If the
        // module returns null, checkNotNull throws a NullPointerException carrying the message
        // below.
        return Preconditions.checkNotNull(module.provideProductRepository(
                storeProvider.get(), httpProvider.get(), parserProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that builds the factory; it adds no checks beyond the constructor's.
     */
    public static Factory<SearchRequest> create(DataModule module,
            Provider<ProductService> storeProvider,
            Provider<TaskExecutor> httpProvider,
            Provider<SchedulerProvider> parserProvider) {
        return new CatalogFactory(module, storeProvider, httpProvider, parserProvider);
    }
}
