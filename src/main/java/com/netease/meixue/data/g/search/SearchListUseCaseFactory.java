/*
 * Dagger factory for SearchListUseCase. get delegates to createInstance, which constructs the use
 * case from the search service, executor and scheduler providers and then runs the members
 * injector on it. Each call returns a distinct instance, so the paging offset that increaseOffset
 * changes belongs to a single instance and is not shared through this factory.
 */
package com.netease.meixue.data.g.search;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.SearchService;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchListUseCaseFactory implements Factory<SearchListUseCase> {
    /**
     * Run on each newly constructed instance before it is returned.
     */
    private final MembersInjector<SearchListUseCase> membersInjector;

    private final Provider<SearchService> repositoryProvider;

    private final Provider<TaskExecutor> threadExecutorProvider;

    private final Provider<SchedulerProvider> postExecutionThreadProvider;

    public SearchListUseCaseFactory(
            MembersInjector<SearchListUseCase> membersInjector,
            Provider<SearchService> repositoryProvider,
            Provider<TaskExecutor> threadExecutorProvider,
            Provider<SchedulerProvider> postExecutionThreadProvider) {
        // These checks only fire with JVM assertions enabled; without them a null provider fails
        // only when get reads it.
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
    public SearchListUseCase get() {
        return createInstance();
    }

    public SearchListUseCase createInstance() {
        // The providers are read in constructor order (service, executor, scheduler); field
        // injection follows construction, and the injected object is returned.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SearchListUseCase(
                        repositoryProvider.get(),
                        threadExecutorProvider.get(),
                        postExecutionThreadProvider.get()));
    }

    /**
     * Static equivalent of the constructor, with the same arguments in the same order.
     */
    public static Factory<SearchListUseCase> create(
            MembersInjector<SearchListUseCase> membersInjector,
            Provider<SearchService> repositoryProvider,
            Provider<TaskExecutor> threadExecutorProvider,
            Provider<SchedulerProvider> postExecutionThreadProvider) {
        return new SearchListUseCaseFactory(
                membersInjector,
                repositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }
}
