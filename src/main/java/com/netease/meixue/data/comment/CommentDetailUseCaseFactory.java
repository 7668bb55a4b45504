/*
 * Produces a new CommentDetailUseCase on each get, pulling all three dependencies from providers
 * into the constructor. It then runs the members injector on the new instance, so any field-level
 * injection also happens before the instance is returned.
 */
package com.netease.meixue.data.comment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.CommentService;

import javax.inject.Provider;

public final class CommentDetailUseCaseFactory implements Factory<CommentDetailUseCase> {
  private final MembersInjector<CommentDetailUseCase> membersInjector;

  /**
   * Queried once per created instance, so it is the provider's scoping that decides whether
   * instances share a repository.
   */
  private final Provider<CommentService> repositoryProvider;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  public CommentDetailUseCaseFactory(
      MembersInjector<CommentDetailUseCase> membersInjector,
      Provider<CommentService> repositoryProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    // Null checks that only apply with assertions enabled; without them, a null provider fails at
    // the first get.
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
  public CommentDetailUseCase get() {
    return createInstance();
  }

  /**
   * Providers are called in constructor order: repository, thread executor, post-execution
   * scheduler. Keep this order if the constructor's parameters change.
   */
  public CommentDetailUseCase createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CommentDetailUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  /**
   * Static convenience that forwards the four arguments to the constructor unchanged.
   */
  public static Factory<CommentDetailUseCase> create(
      MembersInjector<CommentDetailUseCase> membersInjector,
      Provider<CommentService> repositoryProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    return new CommentDetailUseCaseFactory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
