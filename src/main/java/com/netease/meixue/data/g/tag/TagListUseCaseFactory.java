/*
 * Serves as the Dagger Factory for TagListUseCase. get() pulls a TaskExecutor, a SchedulerProvider
 * and a PayService from the stored providers, constructs a new use case with them, runs member
 * injection on it and returns it. create() builds the factory from the same four arguments.
 */
package com.netease.meixue.data.g.tag;

import com.netease.meixue.data.api2.PayService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TagListUseCaseFactory implements Factory<TagListUseCase> {
  private final MembersInjector<TagListUseCase> membersInjector;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  private final Provider<PayService> repositoryProvider;

  public TagListUseCaseFactory(
      MembersInjector<TagListUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<PayService> repositoryProvider) {
    // These are checked only when assertions are enabled. In a normal build a null provider is
    // accepted and the failure appears at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TagListUseCase get() {
    // Each call yields a separate TagListUseCase with its own empty tag list, so names set on one
    // are not shared.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TagListUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            repositoryProvider.get()));
  }

  public static Factory<TagListUseCase> create(
      MembersInjector<TagListUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<PayService> repositoryProvider) {
    return new TagListUseCaseFactory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }
}
