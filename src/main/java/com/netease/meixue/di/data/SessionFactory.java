/*
 * Lets a Dagger graph obtain NoteListUseCase objects by delegating to
 * DataModule.provideSessionRepository. The factory holds the module and four providers:
 * NoteService, RepoService, TaskExecutor and SchedulerProvider. Each get() resolves all four and
 * passes them in the module's parameter order. The module then builds the use case and tags it
 * with its token.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.g.note.NoteListUseCase;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.api2.RepoService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This is the only factory in the package that takes four providers, because the module method it
 * calls declares four parameters.
 */
public final class SessionFactory implements Factory<NoteListUseCase> {
    private final DataModule module;
    private final Provider<NoteService> userStoreProvider;
    private final Provider<RepoService> sessionStoreProvider;
    private final Provider<TaskExecutor> httpProvider;
    private final Provider<SchedulerProvider> parserProvider;

    public SessionFactory(DataModule module,
            Provider<NoteService> userStoreProvider,
            Provider<RepoService> sessionStoreProvider,
            Provider<TaskExecutor> httpProvider,
            Provider<SchedulerProvider> parserProvider) {
        // Each of the five arguments is asserted non-null, which only takes effect when the JVM
        // has assertions enabled.
        assert module != null;
        this.module = module;
        assert userStoreProvider != null;
        this.userStoreProvider = userStoreProvider;
        assert sessionStoreProvider != null;
        this.sessionStoreProvider = sessionStoreProvider;
        assert httpProvider != null;
        this.httpProvider = httpProvider;
        assert parserProvider != null;
        this.parserProvider = parserProvider;
    }

    @Override
    public NoteListUseCase get() {
        return provide();
    }

    public NoteListUseCase provide() {
        // All four providers are resolved on every call, left to right, including the RepoService.
        // A null from the module makes checkNotNull throw a NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(module.provideSessionRepository(
                userStoreProvider.get(),
                sessionStoreProvider.get(),
                httpProvider.get(),
                parserProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator whose argument order matches the constructor's; it returns the factory typed
     * as Factory.
     */
    public static Factory<NoteListUseCase> create(DataModule module,
            Provider<NoteService> userStoreProvider,
            Provider<RepoService> sessionStoreProvider,
            Provider<TaskExecutor> httpProvider,
            Provider<SchedulerProvider> parserProvider) {
        return new SessionFactory(module, userStoreProvider,
                sessionStoreProvider, httpProvider, parserProvider);
    }
}
