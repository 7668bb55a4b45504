/*
 * Dagger factory for KeywordFetch. Each get fetches a NoteService, a TaskExecutor and a
 * SchedulerProvider from its providers and passes them to ProductRepositoryModule.provideKeyword,
 * which builds a new KeywordFetch without reading any of the module's id fields. Nothing is
 * cached, so each call yields a separate fetch object.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.g.note.KeywordFetch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeywordFactory implements Factory {
    private final ProductRepositoryModule module;
    private final Provider<NoteService> sourceProvider;
    private final Provider<TaskExecutor> remoteProvider;
    private final Provider<SchedulerProvider> localProvider;

    /**
     * Null arguments are caught here only when assertions are enabled; otherwise they fail later,
     * at get.
     */
    public KeywordFactory(ProductRepositoryModule module, Provider<NoteService> sourceProvider, Provider<TaskExecutor> remoteProvider, Provider<SchedulerProvider> localProvider) {
        assert module != null;
        this.module = module;
        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;
        assert remoteProvider != null;
        this.remoteProvider = remoteProvider;
        assert localProvider != null;
        this.localProvider = localProvider;
    }

    public KeywordFetch provideKeyword() {
        // If the module returned null, Preconditions turns it into a NullPointerException carrying
        // this message.
        return Preconditions.checkNotNull(this.module.provideKeyword(this.sourceProvider.get(), this.remoteProvider.get(), this.localProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideKeyword();
    }

    public static Factory<KeywordFetch> create(ProductRepositoryModule module, Provider<NoteService> sourceProvider, Provider<TaskExecutor> remoteProvider, Provider<SchedulerProvider> localProvider) {
        return new KeywordFactory(module, sourceProvider, remoteProvider, localProvider);
    }
}
