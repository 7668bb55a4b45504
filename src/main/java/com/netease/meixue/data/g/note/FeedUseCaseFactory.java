/*
 * Supplies FeedUseCase instances as a Dagger Factory. Each get() call pulls a CommentService, a
 * TaskExecutor and a SchedulerProvider from its providers, builds a new FeedUseCase from them, and
 * passes it through the members injector before handing it back. create() is a static route to the
 * same constructor.
 */
package com.netease.meixue.data.g.note;

import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedUseCaseFactory implements Factory<FeedUseCase> {
  private final MembersInjector<FeedUseCase> membersInjector;

  private final Provider<CommentService> repositoryProvider;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  public FeedUseCaseFactory(
      MembersInjector<FeedUseCase> membersInjector,
      Provider<CommentService> repositoryProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    // These checks run only when Java assertions are enabled. Without them a null argument is
    // stored and surfaces as a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public FeedUseCase get() {
    // The providers are asked on every call, so how the services are shared between use cases is
    // decided by the providers, not here.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FeedUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  public static Factory<FeedUseCase> create(
      MembersInjector<FeedUseCase> membersInjector,
      Provider<CommentService> repositoryProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    return new FeedUseCaseFactory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
