/*
 * Dagger factory for SearchAllUseCase. get delegates to createInstance, which reads a search
 * service, an executor and a scheduler from their providers, constructs the use case with them,
 * and passes it through the members injector before returning it. No instance is cached, so each
 * get yields a new use case and asks every provider again.
 */
package com.netease.meixue.data.g.search;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.SearchService;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchAllUseCaseFactory implements Factory<SearchAllUseCase> {
    /**
     * Run on every freshly built instance before it is handed out.
     */
    private final MembersInjector<SearchAllUseCase> membersInjector;

    private final Provider<SearchService> repositoryProvider;

    private final Provider<TaskExecutor> threadExecutorProvider;

    private final Provider<SchedulerProvider> postExecutionThreadProvider;

    public SearchAllUseCaseFactory(
            MembersInjector<SearchAllUseCase> membersInjector,
            Provider<SearchService> repositoryProvider,
            Provider<TaskExecutor> threadExecutorProvider,
            Provider<SchedulerProvider> postExecutionThreadProvider) {
        // These null checks run only when JVM assertions are enabled; otherwise a null provider is
        // stored and fails with a NullPointerException on the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public SearchAllUseCase get() {
        return createInstance();
    }

    public SearchAllUseCase createInstance() {
        // The arguments are evaluated left to right, so the providers are read in constructor
        // order: service, executor, scheduler. Injection then runs on the finished object.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SearchAllUseCase(
                        repositoryProvider.get(),
                        threadExecutorProvider.get(),
                        postExecutionThreadProvider.get()));
    }

    /**
     * Static equivalent of the constructor, with the same arguments in the same order.
     */
    public static Factory<SearchAllUseCase> create(
            MembersInjector<SearchAllUseCase> membersInjector,
            Provider<SearchService> repositoryProvider,
            Provider<TaskExecutor> threadExecutorProvider,
            Provider<SchedulerProvider> postExecutionThreadProvider) {
        return new SearchAllUseCaseFactory(
                membersInjector,
                repositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }
}
