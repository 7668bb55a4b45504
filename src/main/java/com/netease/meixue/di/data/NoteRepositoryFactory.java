/*
 * Dagger factory for NoteFetch. Each get pulls a NoteService, a TaskExecutor and a
 * SchedulerProvider from its providers and calls ProductRepositoryModule.provideNoteRepository,
 * which builds a new NoteFetch and, when the module holds a productId, attaches a Product with
 * that id to the fetch's note. Nothing is cached between calls.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.g.note.NoteFetch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoteRepositoryFactory implements Factory {
    private final ProductRepositoryModule module;
    private final Provider<NoteService> sourceProvider;
    private final Provider<TaskExecutor> remoteProvider;
    private final Provider<SchedulerProvider> localProvider;

    /**
     * Null arguments are rejected here only with assertions enabled; otherwise they fail at the
     * first get.
     */
    public NoteRepositoryFactory(ProductRepositoryModule module, Provider<NoteService> sourceProvider, Provider<TaskExecutor> remoteProvider, Provider<SchedulerProvider> localProvider) {
        assert module != null;
        this.module = module;
        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;
        assert remoteProvider != null;
        this.remoteProvider = remoteProvider;
        assert localProvider != null;
        this.localProvider = localProvider;
    }

    public NoteFetch provideNoteRepository() {
        // If the module returned null, Preconditions throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(this.module.provideNoteRepository(this.sourceProvider.get(), this.remoteProvider.get(), this.localProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideNoteRepository();
    }

    public static Factory<NoteFetch> create(ProductRepositoryModule module, Provider<NoteService> sourceProvider, Provider<TaskExecutor> remoteProvider, Provider<SchedulerProvider> localProvider) {
        return new NoteRepositoryFactory(module, sourceProvider, remoteProvider, localProvider);
    }
}
