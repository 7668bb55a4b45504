/*
 * Dagger factory for RangeFetch. Each get obtains a NoteService, a TaskExecutor and a
 * SchedulerProvider from its providers and passes them to ProductRepositoryModule.provideRange,
 * which builds a new RangeFetch from them alone, ignoring the module's id fields. Repeated get
 * calls therefore give separate fetch objects built the same way.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.g.note.RangeFetch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RangeFactory implements Factory {
    private final ProductRepositoryModule module;
    private final Provider<NoteService> sourceProvider;
    private final Provider<TaskExecutor> remoteProvider;
    private final Provider<SchedulerProvider> localProvider;

    /**
     * These checks run only when Java assertions are enabled; a null slipping past them fails at
     * the first get.
     */
    public RangeFactory(ProductRepositoryModule module, Provider<NoteService> sourceProvider, Provider<TaskExecutor> remoteProvider, Provider<SchedulerProvider> localProvider) {
        assert module != null;
        this.module = module;
        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;
        assert remoteProvider != null;
        this.remoteProvider = remoteProvider;
        assert localProvider != null;
        this.localProvider = localProvider;
    }

    public RangeFetch provideRange() {
        // A null from the module becomes a NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(this.module.provideRange(this.sourceProvider.get(), this.remoteProvider.get(), this.localProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideRange();
    }

    public static Factory<RangeFetch> create(ProductRepositoryModule module, Provider<NoteService> sourceProvider, Provider<TaskExecutor> remoteProvider, Provider<SchedulerProvider> localProvider) {
        return new RangeFactory(module, sourceProvider, remoteProvider, localProvider);
    }
}
