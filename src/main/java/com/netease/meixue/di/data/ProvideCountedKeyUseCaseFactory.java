/*
 * Supplies CountedKeyUseCase by taking a TaskExecutor, a SchedulerProvider and a CommentService
 * from its providers and calling RepositoryModule2.provideCountedKeyUseCase with them in that
 * order. That module method constructs a new use case each time, so every get returns a separate
 * CountedKeyUseCase. The dependencies inside it are shared only if their providers are scoped to
 * share them.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.request.CountedKeyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCountedKeyUseCaseFactory implements Factory<CountedKeyUseCase> {
  private final RepositoryModule2 module;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<CommentService> commentServiceProvider;

  public ProvideCountedKeyUseCaseFactory(
      RepositoryModule2 module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CommentService> commentServiceProvider) {
    // These asserts run only with assertions enabled. Without them a null provider is kept and
    // fails at the first get rather than here.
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
  public CountedKeyUseCase get() {
    return provideCountedKeyUseCase();
  }

  public CountedKeyUseCase provideCountedKeyUseCase() {
    // Each call reads all three providers afresh before building. A null result is replaced by a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCountedKeyUseCase(
            taskExecutorProvider.get(), this.schedulerProviderProvider.get(), commentServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountedKeyUseCase> create(
      RepositoryModule2 module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CommentService> commentServiceProvider) {
    return new ProvideCountedKeyUseCaseFactory(
        module, taskExecutorProvider, schedulerProviderProvider, commentServiceProvider);
  }
}
