/*
 * Produces CountedStringQueryUseCase objects for Dagger. get calls createInstance, which takes a
 * task executor, a scheduler provider and a user service from the providers and passes them to the
 * constructor in that order. The members injector then runs on the new object before it is
 * returned, and create is a static shortcut to the constructor.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountedStringQueryUseCaseFactory implements dagger.internal.Factory  {

    private final MembersInjector<CountedStringQueryUseCase> membersInjector;

    private final Provider<TaskExecutor> threadExecutorProvider;

    private final Provider<SchedulerProvider> postExecutionThreadProvider;

    private final Provider<UserService> repositoryProvider;

    /**
     * Returns Object because the raw Factory type is implemented; createInstance gives the same
     * result with the concrete type.
     */
    @Override
    public Object get() {
        return createInstance();
    }

    public CountedStringQueryUseCaseFactory(MembersInjector<CountedStringQueryUseCase> membersInjector,
            Provider<TaskExecutor> threadExecutorProvider,
            Provider<SchedulerProvider> postExecutionThreadProvider,
            Provider<UserService> repositoryProvider) {
        // Assertions guard the providers only when they are enabled at runtime; otherwise a null
        // provider goes unnoticed until createInstance calls get on it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public CountedStringQueryUseCase createInstance() {
        // Each call queries all three providers and constructs a fresh use case, so a keyword and
        // count set through setKeywordCount stay with that one instance.
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector,
                new CountedStringQueryUseCase(
                        threadExecutorProvider.get(),
                        postExecutionThreadProvider.get(),
                        repositoryProvider.get()));
    }

    public static dagger.internal.Factory<CountedStringQueryUseCase> create(
            MembersInjector<CountedStringQueryUseCase> membersInjector,
            Provider<TaskExecutor> threadExecutorProvider,
            Provider<SchedulerProvider> postExecutionThreadProvider,
            Provider<UserService> repositoryProvider) {
        return new CountedStringQueryUseCaseFactory(membersInjector,
                threadExecutorProvider,
                postExecutionThreadProvider,
                repositoryProvider);
    }
}
