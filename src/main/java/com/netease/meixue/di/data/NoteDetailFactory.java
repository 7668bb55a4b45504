/*
 * Dagger factory for NoteDetailFetch. On each get it collects a NoteService, a CommentService, a
 * TaskExecutor and a SchedulerProvider, in that order, and hands them to
 * ProductRepositoryModule.provideNoteDetail. That method configures the fetch from the module's
 * current categoryId, tagId and filterId, so the module's setters must run before get for those
 * values to take effect.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.g.note.NoteDetailFetch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoteDetailFactory implements Factory {
    private final ProductRepositoryModule module;
    private final Provider<NoteService> sourceProvider;
    private final Provider<CommentService> commentServiceProvider;
    private final Provider<TaskExecutor> remoteProvider;
    private final Provider<SchedulerProvider> localProvider;

    /**
     * The asserts reject null arguments only when Java assertions are enabled; otherwise nulls
     * fail at get.
     */
    public NoteDetailFactory(ProductRepositoryModule module, Provider<NoteService> sourceProvider, Provider<CommentService> commentServiceProvider, Provider<TaskExecutor> remoteProvider, Provider<SchedulerProvider> localProvider) {
        assert module != null;
        this.module = module;
        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;
        assert commentServiceProvider != null;
        this.commentServiceProvider = commentServiceProvider;
        assert remoteProvider != null;
        this.remoteProvider = remoteProvider;
        assert localProvider != null;
        this.localProvider = localProvider;
    }

    public NoteDetailFetch provideNoteDetail() {
        // The four provider values are passed in constructor order, with CommentService second,
        // between NoteService and TaskExecutor, matching the parameter list of provideNoteDetail;
        // a null result becomes a NullPointerException.
        return Preconditions.checkNotNull(this.module.provideNoteDetail(this.sourceProvider.get(), this.commentServiceProvider.get(), this.remoteProvider.get(), this.localProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideNoteDetail();
    }

    public static Factory<NoteDetailFetch> create(ProductRepositoryModule module, Provider<NoteService> sourceProvider, Provider<CommentService> commentServiceProvider, Provider<TaskExecutor> remoteProvider, Provider<SchedulerProvider> localProvider) {
        return new NoteDetailFactory(module, sourceProvider, commentServiceProvider, remoteProvider, localProvider);
    }
}
