/*
 * Delivers PostCommentDataUseCase instances to Dagger: get() collects UserService, TaskExecutor
 * and SchedulerProvider from their providers and hands them to
 * DataModule2.providePostCommentDataUseCase, which builds a new object each time.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.request.PostCommentDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePostCommentDataUseCaseFactory implements Factory<PostCommentDataUseCase> {
  private final DataModule2 module;

  private final Provider<UserService> serviceProvider;

  private final Provider<TaskExecutor> executorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public ProvidePostCommentDataUseCaseFactory(
      DataModule2 module,
      Provider<UserService> serviceProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    // These asserts are skipped unless assertions are enabled at runtime, so they do not guarantee
    // that the fields are non-null.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public PostCommentDataUseCase get() {
    // Arguments go to the module as service, executor, scheduler provider, and the module reorders
    // them to executor, scheduler provider, service for the constructor; a null result is turned
    // into a NullPointerException.
    return Preconditions.checkNotNull(
        module.providePostCommentDataUseCase(serviceProvider.get(), executorProvider.get(), schedulerProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call, typed as Factory.
   */
  public static Factory<PostCommentDataUseCase> create(
      DataModule2 module,
      Provider<UserService> serviceProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new ProvidePostCommentDataUseCaseFactory(module, serviceProvider, executorProvider, schedulerProviderProvider);
  }
}
