/*
 * Builds VoteItemUseCase instances by constructing each with the executor and scheduler from
 * providers and then injecting the repository field. No vote item or status is passed at this
 * point.
 */
package com.netease.meixue.data.goods;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VoteItemUseCaseFactory implements Factory<VoteItemUseCase> {
    private final MembersInjector<VoteItemUseCase> membersInjector;
    private final Provider<TaskExecutor> executorProvider;
    private final Provider<SchedulerProvider> postExecutionThreadProvider;

    public VoteItemUseCaseFactory(MembersInjector<VoteItemUseCase> membersInjector, Provider<TaskExecutor> executorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {
        // These null checks run only with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public VoteItemUseCase get() {
        // Returns a new instance per call. Injection follows construction because the repository
        // is a field.
        return MembersInjectors.injectMembers(membersInjector, new VoteItemUseCase(executorProvider.get(), postExecutionThreadProvider.get()));
    }

    public static Factory<VoteItemUseCase> create(MembersInjector<VoteItemUseCase> membersInjector, Provider<TaskExecutor> executorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {
        return new VoteItemUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider);
    }

    /**
     * Same path as get(), exposed on the concrete type.
     */
    public VoteItemUseCase createVoteItemUseCase() {
        return MembersInjectors.injectMembers(membersInjector, new VoteItemUseCase(executorProvider.get(), postExecutionThreadProvider.get()));
    }
}
