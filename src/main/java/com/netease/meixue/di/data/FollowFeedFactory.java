/*
 * Dagger factory that builds a CombinedHomeFollowRequest from three providers. On each get,
 * HomeService, TaskExecutor and SchedulerProvider are fetched in that order and passed to
 * FollowModule.provideCombinedHomeFollowRequest. The factory stores only the module and the
 * providers, so each get asks every provider again and leaves it to the module to create or return
 * the request.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.HomeService;
import com.netease.meixue.data.interactor.home.CombinedHomeFollowRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for CombinedHomeFollowRequest via FollowModule.provideCombinedHomeFollowRequest, taking HomeService and
 * the remote and local stores.
 */
public final class FollowFeedFactory implements Factory {
    private final FollowModule module;
    private final Provider<HomeService> sourceProvider;
    private final Provider<TaskExecutor> remoteProvider;
    private final Provider<SchedulerProvider> localProvider;

    /**
     * The asserts reject null arguments only when Java assertions are enabled; otherwise a null
     * argument surfaces as a NullPointerException at the first get.
     */
    public FollowFeedFactory(FollowModule module, Provider<HomeService> sourceProvider, Provider<TaskExecutor> remoteProvider, Provider<SchedulerProvider> localProvider) {
        assert module != null;
        this.module = module;
        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;
        assert remoteProvider != null;
        this.remoteProvider = remoteProvider;
        assert localProvider != null;
        this.localProvider = localProvider;
    }

    public CombinedHomeFollowRequest provideFollowFeed() {
        // Arguments are evaluated left to right, so HomeService is obtained before TaskExecutor
        // and SchedulerProvider.
        return Preconditions.checkNotNull(this.module.provideCombinedHomeFollowRequest(this.sourceProvider.get(), this.remoteProvider.get(), this.localProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideFollowFeed();
    }

    public static Factory<CombinedHomeFollowRequest> create(FollowModule module, Provider<HomeService> sourceProvider, Provider<TaskExecutor> remoteProvider, Provider<SchedulerProvider> localProvider) {
        return new FollowFeedFactory(module, sourceProvider, remoteProvider, localProvider);
    }
}
