/*
 * Gives Dagger an ItemRequest by pulling UserService, TaskExecutor and SchedulerProvider from
 * their providers and passing them to DataModule2.provideItemRequest, building afresh on each
 * get().
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.request.ItemRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideItemRequestFactory implements Factory<ItemRequest> {
  private final DataModule2 module;

  private final Provider<UserService> serviceProvider;

  private final Provider<TaskExecutor> executorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * The module argument is the instance whose methods run later, so it must already be configured;
   * its name field is not read on this path.
   */
  public ProvideItemRequestFactory(
      DataModule2 module,
      Provider<UserService> serviceProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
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
  public ItemRequest get() {
    // The providers are resolved before the module call, so a failure in any of them propagates
    // out of get() before an ItemRequest is built; a null return becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideItemRequest(serviceProvider.get(), executorProvider.get(), schedulerProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemRequest> create(
      DataModule2 module,
      Provider<UserService> serviceProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new ProvideItemRequestFactory(module, serviceProvider, executorProvider, schedulerProviderProvider);
  }
}
