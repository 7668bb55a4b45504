/*
 * Creates GoodsListUseCase objects. The executor and scheduler go to the constructor, then the
 * members injector sets the repository field. Each get() or createGoodsListUseCase() call repeats
 * both steps and returns a new object.
 */
package com.netease.meixue.data.goods;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsListUseCaseFactory implements Factory<GoodsListUseCase> {
    private final MembersInjector<GoodsListUseCase> membersInjector;
    private final Provider<TaskExecutor> executorProvider;
    private final Provider<SchedulerProvider> postExecutionThreadProvider;

    public GoodsListUseCaseFactory(MembersInjector<GoodsListUseCase> membersInjector, Provider<TaskExecutor> executorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {
        // Checked only with assertions enabled; a null provider would otherwise throw later, when
        // get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public GoodsListUseCase get() {
        // MembersInjectors.injectMembers returns the same instance it injected, so the constructed
        // object is what the caller receives.
        return MembersInjectors.injectMembers(membersInjector, new GoodsListUseCase(executorProvider.get(), postExecutionThreadProvider.get()));
    }

    /**
     * Static shortcut for the constructor, taking the same three providers.
     */
    public static Factory<GoodsListUseCase> create(MembersInjector<GoodsListUseCase> membersInjector, Provider<TaskExecutor> executorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {
        return new GoodsListUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider);
    }

    public GoodsListUseCase createGoodsListUseCase() {
        return MembersInjectors.injectMembers(membersInjector, new GoodsListUseCase(executorProvider.get(), postExecutionThreadProvider.get()));
    }
}
