/*
 * Supplies KeywordRequest to the graph: get() resolves UserService, TaskExecutor and
 * SchedulerProvider and passes them to DataModule2.provideKeywordRequest, with no caching between
 * calls.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.request.KeywordRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideKeywordRequestFactory implements Factory<KeywordRequest> {
  private final DataModule2 module;

  private final Provider<UserService> serviceProvider;

  private final Provider<TaskExecutor> executorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public ProvideKeywordRequestFactory(
      DataModule2 module,
      Provider<UserService> serviceProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    // Each assert checks a constructor argument only when assertions are switched on.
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
  public KeywordRequest get() {
    // Unlike provideTimedQueryRequest, the module method used here sets no keyword from the
    // module's name; it constructs KeywordRequest with service, executor, scheduler provider in
    // that order, and a null result triggers the NullPointerException message below.
    return Preconditions.checkNotNull(
        module.provideKeywordRequest(serviceProvider.get(), executorProvider.get(), schedulerProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but returns the Factory interface type.
   */
  public static Factory<KeywordRequest> create(
      DataModule2 module,
      Provider<UserService> serviceProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new ProvideKeywordRequestFactory(module, serviceProvider, executorProvider, schedulerProviderProvider);
  }
}
