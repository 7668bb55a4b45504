/*
 * Builds ActivityDetailUseCase instances in two steps. Each is first constructed with an executor
 * and a scheduler taken from providers, then handed to the members injector that fills its service
 * fields. get() and createActivityDetailUseCase() follow the same path, and each call yields a new
 * instance.
 */
package com.netease.meixue.data.activity;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActivityDetailUseCaseFactory implements Factory<ActivityDetailUseCase> {
    private final MembersInjector<ActivityDetailUseCase> membersInjector;
    private final Provider<TaskExecutor> executorProvider;
    private final Provider<SchedulerProvider> postExecutionThreadProvider;

    public ActivityDetailUseCaseFactory(MembersInjector<ActivityDetailUseCase> membersInjector, Provider<TaskExecutor> executorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {
        // Null providers are caught here only when assertions are enabled; otherwise a null
        // surfaces as a NullPointerException on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public ActivityDetailUseCase get() {
        // Construction comes first and injection second; an instance that skips the injector keeps
        // null services and fails in createObservable().
        return MembersInjectors.injectMembers(membersInjector, new ActivityDetailUseCase(executorProvider.get(), postExecutionThreadProvider.get()));
    }

    /**
     * Static entry point that only wraps the constructor. It keeps no cache, so two calls give two
     * independent factories.
     */
    public static Factory<ActivityDetailUseCase> create(MembersInjector<ActivityDetailUseCase> membersInjector, Provider<TaskExecutor> executorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {
        return new ActivityDetailUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider);
    }

    public ActivityDetailUseCase createActivityDetailUseCase() {
        return MembersInjectors.injectMembers(membersInjector, new ActivityDetailUseCase(executorProvider.get(), postExecutionThreadProvider.get()));
    }
}
