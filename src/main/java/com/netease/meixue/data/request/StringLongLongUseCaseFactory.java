/*
 * Supplies StringLongLongUseCase objects to Dagger. get delegates to createInstance, which asks
 * the providers for a search service, a task executor and a scheduler provider, constructs the use
 * case with them in that order and then runs the members injector. The static create method is a
 * shortcut to the constructor.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.SearchService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StringLongLongUseCaseFactory implements dagger.internal.Factory  {

    private final MembersInjector<StringLongLongUseCase> membersInjector;

    private final Provider<SearchService> repositoryProvider;

    private final Provider<TaskExecutor> threadExecutorProvider;

    private final Provider<SchedulerProvider> postExecutionThreadProvider;

    /**
     * Typed Object through the raw Factory interface; createInstance returns
     * StringLongLongUseCase.
     */
    @Override
    public Object get() {
        return createInstance();
    }

    public StringLongLongUseCaseFactory(MembersInjector<StringLongLongUseCase> membersInjector,
            Provider<SearchService> repositoryProvider,
            Provider<TaskExecutor> threadExecutorProvider,
            Provider<SchedulerProvider> postExecutionThreadProvider) {
        // The null checks take effect only when assertions are enabled; otherwise a null provider
        // is stored and surfaces as an exception in createInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    public StringLongLongUseCase createInstance() {
        // Each call builds a fresh instance, so id, offset and limit set on one search never leak
        // into another; the service comes first to match the constructor.
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector,
                new StringLongLongUseCase(
                        repositoryProvider.get(),
                        threadExecutorProvider.get(),
                        postExecutionThreadProvider.get()));
    }

    public static dagger.internal.Factory<StringLongLongUseCase> create(
            MembersInjector<StringLongLongUseCase> membersInjector,
            Provider<SearchService> repositoryProvider,
            Provider<TaskExecutor> threadExecutorProvider,
            Provider<SchedulerProvider> postExecutionThreadProvider) {
        return new StringLongLongUseCaseFactory(membersInjector,
                repositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }
}
