/*
 * Produces GoodsCountUseCase instances in two steps. Each is constructed with the executor and
 * scheduler from its providers, then passed to the members injector that sets the repository
 * field. The factory stores providers only, so every get() or createGoodsCountUseCase() call
 * builds and injects a fresh instance.
 */
package com.netease.meixue.data.goods;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsCountUseCaseFactory implements Factory<GoodsCountUseCase> {
    private final MembersInjector<GoodsCountUseCase> membersInjector;
    private final Provider<TaskExecutor> executorProvider;
    private final Provider<SchedulerProvider> postExecutionThreadProvider;

    public GoodsCountUseCaseFactory(MembersInjector<GoodsCountUseCase> membersInjector, Provider<TaskExecutor> executorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {
        // These asserts run only with assertions enabled; without them a null provider is stored
        // and fails on first use.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public GoodsCountUseCase get() {
        return MembersInjectors.injectMembers(membersInjector, new GoodsCountUseCase(executorProvider.get(), postExecutionThreadProvider.get()));
    }

    public static Factory<GoodsCountUseCase> create(MembersInjector<GoodsCountUseCase> membersInjector, Provider<TaskExecutor> executorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {
        return new GoodsCountUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider);
    }

    /**
     * Duplicates get() so that callers typed against this class need not go through the Factory
     * interface.
     */
    public GoodsCountUseCase createGoodsCountUseCase() {
        return MembersInjectors.injectMembers(membersInjector, new GoodsCountUseCase(executorProvider.get(), postExecutionThreadProvider.get()));
    }
}
