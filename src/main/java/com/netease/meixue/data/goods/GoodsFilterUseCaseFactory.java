/*
 * Builds GoodsFilterUseCase instances by construction plus members injection, drawing the executor
 * and scheduler from providers on each call. Filter parameters are not set here, so a caller must
 * call setParams on the returned instance before running it, or category and sort type stay 0.
 */
package com.netease.meixue.data.goods;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsFilterUseCaseFactory implements Factory<GoodsFilterUseCase> {
    private final MembersInjector<GoodsFilterUseCase> membersInjector;
    private final Provider<TaskExecutor> executorProvider;
    private final Provider<SchedulerProvider> postExecutionThreadProvider;

    public GoodsFilterUseCaseFactory(MembersInjector<GoodsFilterUseCase> membersInjector, Provider<TaskExecutor> executorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {
        // Assertions guard the providers only when enabled; otherwise a null surfaces in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public GoodsFilterUseCase get() {
        // Each call asks the providers again, so the executor and scheduler come from them at
        // build time, not when the factory was created.
        return MembersInjectors.injectMembers(membersInjector, new GoodsFilterUseCase(executorProvider.get(), postExecutionThreadProvider.get()));
    }

    public static Factory<GoodsFilterUseCase> create(MembersInjector<GoodsFilterUseCase> membersInjector, Provider<TaskExecutor> executorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {
        return new GoodsFilterUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider);
    }

    /**
     * Same result as get(): a new instance with its repository injected.
     */
    public GoodsFilterUseCase createGoodsFilterUseCase() {
        return MembersInjectors.injectMembers(membersInjector, new GoodsFilterUseCase(executorProvider.get(), postExecutionThreadProvider.get()));
    }
}
