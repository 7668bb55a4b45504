/*
 * Supplies CountedKeyUseCase objects to Dagger. get defers to createInstance, which asks each held
 * provider for a task executor, a scheduler provider and a comment service. It builds the use case
 * with them in that order, runs the members injector on it and returns it. The static create
 * method only wraps the constructor.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountedKeyUseCaseFactory implements dagger.internal.Factory  {

    private final MembersInjector<CountedKeyUseCase> membersInjector;

    private final Provider<TaskExecutor> threadExecutorProvider;

    private final Provider<SchedulerProvider> postExecutionThreadProvider;

    private final Provider<CommentService> repositoryProvider;

    /**
     * The factory implements the raw Factory type, so the result is typed Object; callers that
     * need the concrete type can call createInstance directly.
     */
    @Override
    public Object get() {
        return createInstance();
    }

    public CountedKeyUseCaseFactory(MembersInjector<CountedKeyUseCase> membersInjector,
            Provider<TaskExecutor> threadExecutorProvider,
            Provider<SchedulerProvider> postExecutionThreadProvider,
            Provider<CommentService> repositoryProvider) {
        // These null checks run only when the JVM has assertions enabled; without them a null
        // provider is stored and fails later inside createInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public CountedKeyUseCase createInstance() {
        // A new use case is built on every call, so a key and count set on one instance do not
        // carry over to the next; injectMembers hands back the instance it was given.
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector,
                new CountedKeyUseCase(
                        threadExecutorProvider.get(),
                        postExecutionThreadProvider.get(),
                        repositoryProvider.get()));
    }

    public static dagger.internal.Factory<CountedKeyUseCase> create(
            MembersInjector<CountedKeyUseCase> membersInjector,
            Provider<TaskExecutor> threadExecutorProvider,
            Provider<SchedulerProvider> postExecutionThreadProvider,
            Provider<CommentService> repositoryProvider) {
        return new CountedKeyUseCaseFactory(membersInjector,
                threadExecutorProvider,
                postExecutionThreadProvider,
                repositoryProvider);
    }
}
