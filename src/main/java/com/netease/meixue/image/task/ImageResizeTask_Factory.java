/*
 * Dagger factory for ImageResizeTask. get constructs a task from the current values of the
 * executor and scheduler providers, then runs the members injector on it. Each call therefore
 * returns a new, fully injected instance rather than a shared one. The static create method builds
 * the factory from its three dependencies.
 */
package com.netease.meixue.image.task;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory that creates {@link ImageResizeTask} and injects its members.
 */
public final class ImageResizeTask_Factory implements Factory<ImageResizeTask> {

    /**
     * Run on each newly constructed task to inject any members outside the constructor.
     */
    private final MembersInjector<ImageResizeTask> membersInjector;
    
    private final Provider<TaskExecutor> threadExecutorProvider;
    
    private final Provider<SchedulerProvider> postExecutionThreadProvider;

    public ImageResizeTask_Factory(MembersInjector<ImageResizeTask> membersInjector,
          Provider<TaskExecutor> threadExecutorProvider,
          Provider<SchedulerProvider> postExecutionThreadProvider) {
        // These null checks apply only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public ImageResizeTask get() {
        // The providers are queried on each get, so every task receives whatever executor and
        // scheduler they currently supply.
        return MembersInjectors.injectMembers(
        membersInjector, new ImageResizeTask(threadExecutorProvider.get(), postExecutionThreadProvider.get()));
    }

    public static Factory<ImageResizeTask> create(MembersInjector<ImageResizeTask> membersInjector,
          Provider<TaskExecutor> threadExecutorProvider,
          Provider<SchedulerProvider> postExecutionThreadProvider) {
        return new ImageResizeTask_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider);
    }
}
