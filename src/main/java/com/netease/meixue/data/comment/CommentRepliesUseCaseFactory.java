/*
 * Creates a new CommentRepliesUseCase on each get. Repository, executor and scheduler are taken
 * from providers in constructor order, then the members injector runs on the result. Nothing is
 * cached between calls, so two gets give two independent use cases, each with its own arguments.
 */
package com.netease.meixue.data.comment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.CommentService;

import javax.inject.Provider;

public final class CommentRepliesUseCaseFactory implements Factory<CommentRepliesUseCase> {
  private final MembersInjector<CommentRepliesUseCase> membersInjector;

  /**
   * Asked for a value once per created instance; sharing across instances depends on how this
   * provider is scoped.
   */
  private final Provider<CommentService> repositoryProvider;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  public CommentRepliesUseCaseFactory(
      MembersInjector<CommentRepliesUseCase> membersInjector,
      Provider<CommentService> repositoryProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    // Active only with assertions enabled; otherwise a null provider surfaces at the first get
    // rather than here.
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
  public CommentRepliesUseCase get() {
    return createInstance();
  }

  /**
   * Construction happens before injection, and the provider calls follow the parameter order
   * repository, executor, scheduler.
   */
  public CommentRepliesUseCase createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CommentRepliesUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  /**
   * Static helper that wraps the constructor with the same four arguments.
   */
  public static Factory<CommentRepliesUseCase> create(
      MembersInjector<CommentRepliesUseCase> membersInjector,
      Provider<CommentService> repositoryProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    return new CommentRepliesUseCaseFactory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
