/*
 * Lets a Dagger graph obtain ProductDetailRequest objects by delegating to
 * DataModule.provideOrderRepository. The factory stores the module and providers for
 * ProductService, TaskExecutor and SchedulerProvider. Each get() resolves the three values and
 * hands them to the module, which builds a new request carrying the module's token.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.request.product.ProductDetailRequest;
import com.netease.meixue.data.api2.ProductService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderFactory implements Factory<ProductDetailRequest> {
    private final DataModule module;
    private final Provider<ProductService> storeProvider;
    private final Provider<TaskExecutor> httpProvider;
    private final Provider<SchedulerProvider> parserProvider;

    public OrderFactory(DataModule module,
            Provider<ProductService> storeProvider,
            Provider<TaskExecutor> httpProvider,
            Provider<SchedulerProvider> parserProvider) {
        // Argument checks run only when assertions are enabled. Otherwise a null is stored and
        // surfaces as a NullPointerException on the first provide call.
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
    public ProductDetailRequest get() {
        return provide();
    }

    public ProductDetailRequest provide() {
        // Each call queries the providers again, left to right. checkNotNull rejects a null result
        // from the module with a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(module.provideOrderRepository(
                storeProvider.get(), httpProvider.get(), parserProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator returning the factory as Factory; it forwards its arguments to the
     * constructor unchanged.
     */
    public static Factory<ProductDetailRequest> create(DataModule module,
            Provider<ProductService> storeProvider,
            Provider<TaskExecutor> httpProvider,
            Provider<SchedulerProvider> parserProvider) {
        return new OrderFactory(module,
                storeProvider, httpProvider, parserProvider);
    }
}
