/*
 * Makes a new CommentListUseCase per get. The constructor receives only the executor and
 * scheduler, and the repository is then filled by the members injector. That second step is what
 * makes the instance usable.
 */
package com.netease.meixue.data.comment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import javax.inject.Provider;

public final class CommentListUseCaseFactory implements Factory<CommentListUseCase> {
  private final MembersInjector<CommentListUseCase> membersInjector;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  public CommentListUseCaseFactory(
      MembersInjector<CommentListUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    // Assertions only check when enabled at runtime; otherwise nulls are caught at first use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CommentListUseCase get() {
    return createInstance();
  }

  /**
   * CommentListUseCase receives its repository by field injection alone, so without this
   * injectMembers call createObservable would dereference null.
   */
  public CommentListUseCase createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CommentListUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  /**
   * Static shortcut around the constructor.
   */
  public static Factory<CommentListUseCase> create(
      MembersInjector<CommentListUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    return new CommentListUseCaseFactory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider);
  }
}
