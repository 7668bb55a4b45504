/*
 * Supplies a CombinedHomeFollowRequest by passing a HomeService, TaskExecutor and
 * SchedulerProvider from three providers to FollowModule.provideCombinedHomeFollowRequest. The
 * module and the providers are fixed at construction, and each get() resolves them afresh and
 * delegates to the module.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.HomeService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.interactor.home.CombinedHomeFollowRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for CombinedHomeFollowRequest via FollowModule.provideCombinedHomeFollowRequest.
 */
public final class ProvideCombinedHomeFollowRequestFactory implements Factory<CombinedHomeFollowRequest> {
    private final FollowModule module;
    /**
     * The numbered providers follow the module method's parameter order: 0 is HomeService, 1 is
     * TaskExecutor and 2 is SchedulerProvider.
     */
    private final Provider<HomeService> provider0;
    private final Provider<TaskExecutor> provider1;
    private final Provider<SchedulerProvider> provider2;

    public ProvideCombinedHomeFollowRequestFactory(FollowModule module, Provider<HomeService> provider0, Provider<TaskExecutor> provider1, Provider<SchedulerProvider> provider2) {
        assert module != null;
        this.module = module;
        assert provider0 != null;
        this.provider0 = provider0;
        assert provider1 != null;
        this.provider1 = provider1;
        assert provider2 != null;
        this.provider2 = provider2;
    }

    @Override
    public CombinedHomeFollowRequest get() {
        // No instance is kept here, so each call runs the module method again; a null result
        // throws NullPointerException instead of entering the graph.
        return Preconditions.checkNotNull(module.provideCombinedHomeFollowRequest(provider0.get(), provider1.get(), provider2.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * A static entry point that does the same as the constructor, typed as Factory so callers
     * depend only on the interface.
     */
    public static Factory<CombinedHomeFollowRequest> create(FollowModule module, Provider<HomeService> provider0, Provider<TaskExecutor> provider1, Provider<SchedulerProvider> provider2) {
        return new ProvideCombinedHomeFollowRequestFactory(module, provider0, provider1, provider2);
    }
}
