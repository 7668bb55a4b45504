/*
 * Dagger factory for SearchSuggestUseCase. get delegates to createInstance, which builds the use
 * case from the service, executor and scheduler providers and then passes it through the members
 * injector. Nothing is cached, so each call returns a new instance whose keyword and tag are unset
 * until the caller fills them.
 */
package com.netease.meixue.data.g.search;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.SearchService;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchSuggestUseCaseFactory implements Factory<SearchSuggestUseCase> {
    /**
     * Applied to every freshly built instance before it is returned.
     */
    private final MembersInjector<SearchSuggestUseCase> membersInjector;

    private final Provider<SearchService> repositoryProvider;

    private final Provider<TaskExecutor> threadExecutorProvider;

    private final Provider<SchedulerProvider> postExecutionThreadProvider;

    public SearchSuggestUseCaseFactory(
            MembersInjector<SearchSuggestUseCase> membersInjector,
            Provider<SearchService> repositoryProvider,
            Provider<TaskExecutor> threadExecutorProvider,
            Provider<SchedulerProvider> postExecutionThreadProvider) {
        // These asserts check only under enabled JVM assertions; otherwise a null provider is kept
        // and fails with a NullPointerException on the first get.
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
    public SearchSuggestUseCase get() {
        return createInstance();
    }

    public SearchSuggestUseCase createInstance() {
        // The providers are read left to right in constructor order (service, executor,
        // scheduler); construction precedes injection, and the injected object is returned.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SearchSuggestUseCase(
                        repositoryProvider.get(),
                        threadExecutorProvider.get(),
                        postExecutionThreadProvider.get()));
    }

    /**
     * Static equivalent of the constructor, taking the same arguments in the same order.
     */
    public static Factory<SearchSuggestUseCase> create(
            MembersInjector<SearchSuggestUseCase> membersInjector,
            Provider<SearchService> repositoryProvider,
            Provider<TaskExecutor> threadExecutorProvider,
            Provider<SchedulerProvider> postExecutionThreadProvider) {
        return new SearchSuggestUseCaseFactory(
                membersInjector,
                repositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }
}
