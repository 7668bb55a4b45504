/*
 * Makes StringIntegerRequest available to the graph by calling
 * DataModule2.provideStringIntegerRequest with a UserService, TaskExecutor and SchedulerProvider
 * resolved from providers on each get().
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.request.StringIntegerRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideStringIntegerRequestFactory implements Factory<StringIntegerRequest> {
  private final DataModule2 module;

  private final Provider<UserService> serviceProvider;

  private final Provider<TaskExecutor> executorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public ProvideStringIntegerRequestFactory(
      DataModule2 module,
      Provider<UserService> serviceProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    // With assertions disabled these checks vanish, leaving a null argument to surface only when
    // get() dereferences it.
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
  public StringIntegerRequest get() {
    // This module method passes executor, scheduler provider, service to the StringIntegerRequest
    // constructor, while StringIntegerUseCase in the same module takes the service first; any null
    // coming back from the module throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideStringIntegerRequest(serviceProvider.get(), executorProvider.get(), schedulerProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience entry equivalent to the constructor, exposed as the Factory type.
   */
  public static Factory<StringIntegerRequest> create(
      DataModule2 module,
      Provider<UserService> serviceProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new ProvideStringIntegerRequestFactory(module, serviceProvider, executorProvider, schedulerProviderProvider);
  }
}
