/*
 * Creates ActivityUseCase objects, passing the service, executor and scheduler through the
 * constructor. The members injector is still applied to each new instance, though ActivityUseCase
 * declares no @Inject fields, so the service arrives only through the constructor.
 */
package com.netease.meixue.data.activity;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.ActivityService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActivityUseCaseFactory implements Factory<ActivityUseCase> {
    private final MembersInjector<ActivityUseCase> membersInjector;
    private final Provider<ActivityService> repositoryProvider;
    private final Provider<TaskExecutor> executorProvider;
    private final Provider<SchedulerProvider> postExecutionThreadProvider;

    /**
     * Holds four providers and resolves none of them here; each is queried only when an instance
     * is built.
     */
    public ActivityUseCaseFactory(MembersInjector<ActivityUseCase> membersInjector, Provider<ActivityService> repositoryProvider, Provider<TaskExecutor> executorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public ActivityUseCase get() {
        // Provider order matches the ActivityUseCase constructor: service, then executor, then
        // scheduler. Swapping the last two would not compile because their types differ.
        return MembersInjectors.injectMembers(membersInjector, new ActivityUseCase(repositoryProvider.get(), executorProvider.get(), postExecutionThreadProvider.get()));
    }

    public static Factory<ActivityUseCase> create(MembersInjector<ActivityUseCase> membersInjector, Provider<ActivityService> repositoryProvider, Provider<TaskExecutor> executorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {
        return new ActivityUseCaseFactory(membersInjector, repositoryProvider, executorProvider, postExecutionThreadProvider);
    }

    /**
     * Same construction as get(), for callers holding the concrete factory type.
     */
    public ActivityUseCase createActivityUseCase() {
        return MembersInjectors.injectMembers(membersInjector, new ActivityUseCase(repositoryProvider.get(), executorProvider.get(), postExecutionThreadProvider.get()));
    }
}
