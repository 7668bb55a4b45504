/*
 * Produces IntStringRequest instances for Dagger by fetching UserService, TaskExecutor and
 * SchedulerProvider from providers and calling DataModule2.provideIntStringRequest. Each get()
 * repeats the lookups and the module call, so this factory shares no instance between calls.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.request.IntStringRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideIntStringRequestFactory implements Factory<IntStringRequest> {
  private final DataModule2 module;

  private final Provider<UserService> serviceProvider;

  private final Provider<TaskExecutor> executorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public ProvideIntStringRequestFactory(
      DataModule2 module,
      Provider<UserService> serviceProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    // Null checks run only when assertions are enabled; with them off a null provider is kept and
    // breaks in get() instead.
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
  public IntStringRequest get() {
    // provideIntStringRequest does not read the module's name field, so setName on the shared
    // module has no effect on what this returns; a null from the module raises a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideIntStringRequest(serviceProvider.get(), executorProvider.get(), schedulerProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntStringRequest> create(
      DataModule2 module,
      Provider<UserService> serviceProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new ProvideIntStringRequestFactory(module, serviceProvider, executorProvider, schedulerProviderProvider);
  }
}
