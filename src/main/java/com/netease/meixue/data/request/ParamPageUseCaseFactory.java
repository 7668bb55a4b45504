/*
 * Builds ParamPageUseCase objects for Dagger. get calls createInstance, which pulls a user
 * service, a task executor and a scheduler provider from the providers and passes them to the
 * constructor in that order. The members injector then completes the object, and create only wraps
 * the constructor.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParamPageUseCaseFactory implements dagger.internal.Factory  {

    private final MembersInjector<ParamPageUseCase> membersInjector;

    private final Provider<UserService> repositoryProvider;

    private final Provider<TaskExecutor> threadExecutorProvider;

    private final Provider<SchedulerProvider> postExecutionThreadProvider;

    /**
     * Returns Object because the raw Factory type is implemented; createInstance keeps the
     * concrete type.
     */
    @Override
    public Object get() {
        return createInstance();
    }

    public ParamPageUseCaseFactory(MembersInjector<ParamPageUseCase> membersInjector,
            Provider<UserService> repositoryProvider,
            Provider<TaskExecutor> threadExecutorProvider,
            Provider<SchedulerProvider> postExecutionThreadProvider) {
        // The null checks apply only when assertions are enabled; without them a null provider is
        // stored and fails in createInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    public ParamPageUseCase createInstance() {
        // A fresh ParamPageUseCase is built per call, and its constructor takes the service first,
        // so the provider order here must match.
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector,
                new ParamPageUseCase(
                        repositoryProvider.get(),
                        threadExecutorProvider.get(),
                        postExecutionThreadProvider.get()));
    }

    public static dagger.internal.Factory<ParamPageUseCase> create(
            MembersInjector<ParamPageUseCase> membersInjector,
            Provider<UserService> repositoryProvider,
            Provider<TaskExecutor> threadExecutorProvider,
            Provider<SchedulerProvider> postExecutionThreadProvider) {
        return new ParamPageUseCaseFactory(membersInjector,
                repositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }
}
