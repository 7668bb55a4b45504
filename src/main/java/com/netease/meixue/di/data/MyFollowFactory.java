/*
 * Dagger factory that builds a TimedRequest. On each get it pulls a HomeService, a TaskExecutor
 * and a SchedulerProvider from its providers, in that order, and passes them to
 * FollowModule.provideMyFollow. The three providers are supplied together with the module through
 * create or the constructor.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.HomeService;
import com.netease.meixue.data.interactor.home.TimedRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds a TimedRequest from FollowModule.provideMyFollow. It keeps no
 * instance, so any caching has to come from whoever holds the factory.
 */
public final class MyFollowFactory implements Factory {
    private final FollowModule module;
    private final Provider<HomeService> sourceProvider;
    private final Provider<TaskExecutor> remoteProvider;
    private final Provider<SchedulerProvider> localProvider;

    /**
     * With Java assertions off these checks do nothing, so a null provider fails only when get
     * first calls it.
     */
    public MyFollowFactory(FollowModule module, Provider<HomeService> sourceProvider, Provider<TaskExecutor> remoteProvider, Provider<SchedulerProvider> localProvider) {
        assert module != null;
        this.module = module;
        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;
        assert remoteProvider != null;
        this.remoteProvider = remoteProvider;
        assert localProvider != null;
        this.localProvider = localProvider;
    }

    public TimedRequest provideMyFollow() {
        // A null result from the module is turned into a NullPointerException with this message
        // before it reaches callers.
        return Preconditions.checkNotNull(this.module.provideMyFollow(this.sourceProvider.get(), this.remoteProvider.get(), this.localProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideMyFollow();
    }

    public static Factory<TimedRequest> create(FollowModule module, Provider<HomeService> sourceProvider, Provider<TaskExecutor> remoteProvider, Provider<SchedulerProvider> localProvider) {
        return new MyFollowFactory(module, sourceProvider, remoteProvider, localProvider);
    }
}
