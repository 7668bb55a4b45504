/*
 * Dagger factory for ProductSearchFetch. Each get pulls a NoteService, a TaskExecutor and a
 * SchedulerProvider from its providers and calls ProductRepositoryModule.provideProductSearch,
 * which builds a new fetch and sets its keyword from the module's sourceId. That id is read during
 * get, so setSourceId has to be called on the module beforehand to take effect.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.g.note.ProductSearchFetch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductSearchFactory implements Factory {
    private final ProductRepositoryModule module;
    private final Provider<NoteService> sourceProvider;
    private final Provider<TaskExecutor> remoteProvider;
    private final Provider<SchedulerProvider> localProvider;

    /**
     * The asserts check for null only with Java assertions enabled; otherwise a null argument
     * fails at get.
     */
    public ProductSearchFactory(ProductRepositoryModule module, Provider<NoteService> sourceProvider, Provider<TaskExecutor> remoteProvider, Provider<SchedulerProvider> localProvider) {
        assert module != null;
        this.module = module;
        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;
        assert remoteProvider != null;
        this.remoteProvider = remoteProvider;
        assert localProvider != null;
        this.localProvider = localProvider;
    }

    public ProductSearchFetch provideProductSearch() {
        // If the module returned null, Preconditions turns it into a NullPointerException with
        // this message.
        return Preconditions.checkNotNull(this.module.provideProductSearch(this.sourceProvider.get(), this.remoteProvider.get(), this.localProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideProductSearch();
    }

    public static Factory<ProductSearchFetch> create(ProductRepositoryModule module, Provider<NoteService> sourceProvider, Provider<TaskExecutor> remoteProvider, Provider<SchedulerProvider> localProvider) {
        return new ProductSearchFactory(module, sourceProvider, remoteProvider, localProvider);
    }
}
