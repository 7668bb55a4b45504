/*
 * Lets a Dagger graph obtain ItemRequestByName objects through
 * DataModule.provideCatalogRepository. The factory holds the module plus providers for
 * ProductService, TaskExecutor and SchedulerProvider. On each get() it resolves those three values
 * and lets the module construct the request, which receives the module's token as its first
 * constructor argument.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.request.product.ItemRequestByName;
import com.netease.meixue.data.api2.ProductService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<ItemRequestByName> {
    private final DataModule module;
    private final Provider<ProductService> storeProvider;
    private final Provider<TaskExecutor> httpProvider;
    private final Provider<SchedulerProvider> parserProvider;

    public ConfigFactory(DataModule module,
            Provider<ProductService> storeProvider,
            Provider<TaskExecutor> httpProvider,
            Provider<SchedulerProvider> parserProvider) {
        // Each assert guards one constructor argument, but only with assertions enabled. Otherwise
        // a null is accepted here and fails when provide() dereferences it.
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
    public ItemRequestByName get() {
        return provide();
    }

    public ItemRequestByName provide() {
        // Dependencies are fetched fresh on every call, store first, then http, then parser. A
        // null from the module makes checkNotNull throw a NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(module.provideCatalogRepository(
                storeProvider.get(), httpProvider.get(), parserProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator used to obtain the factory; it passes its arguments unchanged to the
     * constructor.
     */
    public static Factory<ItemRequestByName> create(DataModule module,
            Provider<ProductService> storeProvider,
            Provider<TaskExecutor> httpProvider,
            Provider<SchedulerProvider> parserProvider) {
        return new ConfigFactory(module, storeProvider, httpProvider, parserProvider);
    }
}
