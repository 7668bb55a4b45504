/*
 * Lets a Dagger graph obtain ListFetch objects by delegating to
 * ImgRepositoryModule.provideImgRepository. The factory stores that module and providers for
 * ImageService, TaskExecutor and SchedulerProvider. Each get() resolves the three values and
 * passes them on in that order.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.api2.ImageService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<ListFetch> {
    private final ImgRepositoryModule module;
    private final Provider<ImageService> storeProvider;
    private final Provider<TaskExecutor> httpProvider;
    private final Provider<SchedulerProvider> parserProvider;

    public ServiceFactory(ImgRepositoryModule module,
            Provider<ImageService> storeProvider,
            Provider<TaskExecutor> httpProvider,
            Provider<SchedulerProvider> parserProvider) {
        // These null checks run only with assertions enabled; otherwise a null surfaces later,
        // inside provide().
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
    public ListFetch get() {
        return provide();
    }

    public ListFetch provide() {
        // No result is cached, so each call re-reads all three providers. A null from the module
        // becomes a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(module.provideImgRepository(
                storeProvider.get(), httpProvider.get(), parserProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator returning the factory as Factory; it adds no checks beyond the constructor's.
     */
    public static Factory<ListFetch> create(ImgRepositoryModule module,
            Provider<ImageService> storeProvider,
            Provider<TaskExecutor> httpProvider,
            Provider<SchedulerProvider> parserProvider) {
        return new ServiceFactory(module, storeProvider, httpProvider, parserProvider);
    }
}
