/*
 * Supplies PageRequest objects by reading a TaskExecutor, a SchedulerProvider and a HomeService
 * from their providers and passing them to FollowModule.providePage. That method reorders them to
 * put the service first in the PageRequest constructor. Since it uses new, every get returns a
 * distinct PageRequest, while the dependencies are reused only as far as their providers allow.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.HomeService;
import com.netease.meixue.data.interactor.home.PageRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePageRequestFactory implements Factory<PageRequest> {
  private final FollowModule module;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<HomeService> homeServiceProvider;

  public ProvidePageRequestFactory(
      FollowModule module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<HomeService> homeServiceProvider) {
    // These asserts take effect only when assertions are enabled. Otherwise a null argument
    // surfaces later as a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert taskExecutorProvider != null;
    this.taskExecutorProvider = taskExecutorProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert homeServiceProvider != null;
    this.homeServiceProvider = homeServiceProvider;
  }

  @Override
  public PageRequest get() {
    return providePage();
  }

  public PageRequest providePage() {
    // Arguments follow providePage's executor, scheduler, service order. A null result is rejected
    // with this message.
    return Preconditions.checkNotNull(
        module.providePage(taskExecutorProvider.get(), this.schedulerProviderProvider.get(), homeServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PageRequest> create(
      FollowModule module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<HomeService> homeServiceProvider) {
    return new ProvidePageRequestFactory(module, taskExecutorProvider, schedulerProviderProvider, homeServiceProvider);
  }
}
