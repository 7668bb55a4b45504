/*
 * Dagger factory for ImagePrefetchTask. get builds a new task from the current values of the two
 * providers, passing them to the package-private constructor. It then runs the members injector
 * over that task and returns it, so each call yields a separate, fully injected instance. create
 * is the static entry point that wires the three dependencies into a factory.
 */
package com.netease.meixue.image.task;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory that creates {@link ImagePrefetchTask} and injects its members.
 */
public final class ImagePrefetchTask_Factory implements Factory<ImagePrefetchTask> {

    /**
     * Applied to each new task after construction to fill any injected members.
     */
    private final MembersInjector<ImagePrefetchTask> membersInjector;
    
    private final Provider<TaskExecutor> threadExecutorProvider;
    
    private final Provider<SchedulerProvider> postExecutionThreadProvider;

    public ImagePrefetchTask_Factory(MembersInjector<ImagePrefetchTask> membersInjector,
          Provider<TaskExecutor> threadExecutorProvider,
          Provider<SchedulerProvider> postExecutionThreadProvider) {
        // The asserts check for null only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public ImagePrefetchTask get() {
        // Providers are read on every call, so each task gets whatever instances they hand out at
        // that moment.
        return MembersInjectors.injectMembers(
        membersInjector, new ImagePrefetchTask(threadExecutorProvider.get(), postExecutionThreadProvider.get()));
    }

    public static Factory<ImagePrefetchTask> create(MembersInjector<ImagePrefetchTask> membersInjector,
          Provider<TaskExecutor> threadExecutorProvider,
          Provider<SchedulerProvider> postExecutionThreadProvider) {
        return new ImagePrefetchTask_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider);
    }
}
