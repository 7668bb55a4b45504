/*
 * Returns a new CommentPageUseCase from each get. It fills the constructor from three providers
 * and then passes the instance through the members injector before returning it. The providers are
 * only asked for values when an instance is created, not when the factory is built.
 */
package com.netease.meixue.data.comment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.CommentService;

import javax.inject.Provider;

public final class CommentPageUseCaseFactory implements Factory<CommentPageUseCase> {
  private final MembersInjector<CommentPageUseCase> membersInjector;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  /**
   * Stored last to mirror the constructor, where the repository is the third parameter.
   */
  private final Provider<CommentService> repositoryProvider;

  public CommentPageUseCaseFactory(
      MembersInjector<CommentPageUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<CommentService> repositoryProvider) {
    // Null checks here depend on assertions being enabled; if they are off, a null provider fails
    // later, inside createInstance.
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
  public CommentPageUseCase get() {
    return createInstance();
  }

  /**
   * The executor, scheduler and repository are passed in that order to match CommentPageUseCase's
   * constructor; reordering the provider calls would not compile, since the types differ.
   */
  public CommentPageUseCase createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CommentPageUseCase(
            threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }

  /**
   * Static factory method that only forwards its arguments to the constructor.
   */
  public static Factory<CommentPageUseCase> create(
      MembersInjector<CommentPageUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<CommentService> repositoryProvider) {
    return new CommentPageUseCaseFactory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }
}
