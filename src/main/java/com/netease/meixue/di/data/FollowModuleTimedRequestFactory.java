/*
 * Supplies a TimedRequest to the dependency graph by calling FollowModule.provideMyFollow with a
 * HomeService, TaskExecutor and SchedulerProvider taken from three providers. The constructor, or
 * create, stores the module and the providers once; each get() then resolves the three
 * dependencies and hands them to the module, rejecting a null result.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.HomeService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.interactor.home.TimedRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for TimedRequest via FollowModule.provideMyFollow.
 */
public final class FollowModuleTimedRequestFactory implements Factory<TimedRequest> {
    private final FollowModule module;
    private final Provider<HomeService> homeServiceProvider;
    private final Provider<TaskExecutor> taskExecutorProvider;
    private final Provider<SchedulerProvider> schedulerProvider;

    public FollowModuleTimedRequestFactory(FollowModule module, Provider<HomeService> homeServiceProvider,
            Provider<TaskExecutor> taskExecutorProvider, Provider<SchedulerProvider> schedulerProvider) {
        // Every argument must be non-null, but these asserts only check that when the JVM runs
        // with assertions enabled; otherwise a null is stored and shows up as a
        // NullPointerException inside get().
        assert module != null;
        this.module = module;
        assert homeServiceProvider != null;
        this.homeServiceProvider = homeServiceProvider;
        assert taskExecutorProvider != null;
        this.taskExecutorProvider = taskExecutorProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public TimedRequest get() {
        // The providers are asked in parameter order on every call and nothing is cached here, so
        // whether callers share one TimedRequest is up to the module method; a null return throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideMyFollow(homeServiceProvider.get(), taskExecutorProvider.get(),
                schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TimedRequest> create(FollowModule module, Provider<HomeService> homeServiceProvider,
            Provider<TaskExecutor> taskExecutorProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new FollowModuleTimedRequestFactory(module, homeServiceProvider, taskExecutorProvider, schedulerProvider);
    }
}
