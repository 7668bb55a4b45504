/*
 * Constructs GoodsDetailUseCase with an executor and a scheduler from providers, then injects its
 * repository field through the members injector before returning it. Both build methods share that
 * path and neither reuses an instance, so each call returns a new use case.
 */
package com.netease.meixue.data.goods;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsDetailUseCaseFactory implements Factory<GoodsDetailUseCase> {
    private final MembersInjector<GoodsDetailUseCase> membersInjector;
    private final Provider<TaskExecutor> executorProvider;
    private final Provider<SchedulerProvider> postExecutionThreadProvider;

    public GoodsDetailUseCaseFactory(MembersInjector<GoodsDetailUseCase> membersInjector, Provider<TaskExecutor> executorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {
        // Null checks apply only when the JVM has assertions enabled; otherwise a null provider is
        // kept and fails once an instance is requested.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public GoodsDetailUseCase get() {
        // Injection has to follow construction because the repository is a field, not a
        // constructor argument.
        return MembersInjectors.injectMembers(membersInjector, new GoodsDetailUseCase(executorProvider.get(), postExecutionThreadProvider.get()));
    }

    public static Factory<GoodsDetailUseCase> create(MembersInjector<GoodsDetailUseCase> membersInjector, Provider<TaskExecutor> executorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {
        return new GoodsDetailUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider);
    }

    public GoodsDetailUseCase createGoodsDetailUseCase() {
        return MembersInjectors.injectMembers(membersInjector, new GoodsDetailUseCase(executorProvider.get(), postExecutionThreadProvider.get()));
    }
}
