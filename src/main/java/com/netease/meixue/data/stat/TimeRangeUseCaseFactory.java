/*
 * Builds TimeRangeUseCase instances in two steps. The constructor receives the executor and
 * scheduler from providers, then the members injector sets the UserRankService field. Bounds are
 * not set here, so a returned instance asks for the range 0 to 0 until setStart and setEnd are
 * called.
 */
package com.netease.meixue.data.stat;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TimeRangeUseCaseFactory implements Factory<TimeRangeUseCase> {
    private final MembersInjector<TimeRangeUseCase> membersInjector;
    private final Provider<TaskExecutor> executorProvider;
    private final Provider<SchedulerProvider> postExecutionThreadProvider;

    public TimeRangeUseCaseFactory(MembersInjector<TimeRangeUseCase> membersInjector, Provider<TaskExecutor> executorProvider,
            Provider<SchedulerProvider> postExecutionThreadProvider) {
        // Null providers are caught only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public TimeRangeUseCase get() {
        // Every call builds and injects a new instance; the factory caches none.
        return MembersInjectors.injectMembers(membersInjector, new TimeRangeUseCase(executorProvider.get(), postExecutionThreadProvider.get()));
    }

    public static Factory<TimeRangeUseCase> create(
            MembersInjector<TimeRangeUseCase> membersInjector, Provider<TaskExecutor> executorProvider,
                    Provider<SchedulerProvider> postExecutionThreadProvider) {
        return new TimeRangeUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider);
    }

    /**
     * Same path as get(), for callers using the concrete class.
     */
    public TimeRangeUseCase createTimeRangeUseCase() {
        return MembersInjectors.injectMembers(membersInjector,
                new TimeRangeUseCase(executorProvider.get(), postExecutionThreadProvider.get()));
    }
}
