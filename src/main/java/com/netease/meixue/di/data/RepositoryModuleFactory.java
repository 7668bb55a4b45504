/*
 * Supplies CommentPageUseCase by reading a TaskExecutor, a SchedulerProvider and a CommentService
 * from its providers and calling RepositoryModule2.provideCommentPageUseCase with them. That
 * method constructs with new, so every get returns a separate CommentPageUseCase. Its dependencies
 * are shared only as far as the providers passed to the constructor or to create are scoped to
 * share them.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.comment.CommentPageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModuleFactory implements Factory<CommentPageUseCase> {
  private final RepositoryModule2 module;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<CommentService> commentServiceProvider;

  public RepositoryModuleFactory(
      RepositoryModule2 module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CommentService> commentServiceProvider) {
    // These asserts only check when assertions are enabled. Otherwise a null provider is kept and
    // fails when get first reads it.
    assert module != null;
    this.module = module;
    assert taskExecutorProvider != null;
    this.taskExecutorProvider = taskExecutorProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert commentServiceProvider != null;
    this.commentServiceProvider = commentServiceProvider;
  }

  @Override
  public CommentPageUseCase get() {
    return provideCommentPageUseCase();
  }

  public CommentPageUseCase provideCommentPageUseCase() {
    // Preconditions.checkNotNull turns a null result into a NullPointerException with this
    // message, so callers of get never see null.
    return Preconditions.checkNotNull(
        module.provideCommentPageUseCase(
            taskExecutorProvider.get(), this.schedulerProviderProvider.get(), commentServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentPageUseCase> create(
      RepositoryModule2 module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CommentService> commentServiceProvider) {
    return new RepositoryModuleFactory(module, taskExecutorProvider, schedulerProviderProvider, commentServiceProvider);
  }
}
