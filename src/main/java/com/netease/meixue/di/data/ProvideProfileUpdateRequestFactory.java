/*
 * Resolves UserService, TaskExecutor and SchedulerProvider through providers and passes them to
 * DataModule2.provideProfileUpdateRequest, giving Dagger a new ProfileUpdateRequest on each get().
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.request.ProfileUpdateRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideProfileUpdateRequestFactory implements Factory<ProfileUpdateRequest> {
  private final DataModule2 module;

  private final Provider<UserService> serviceProvider;

  private final Provider<TaskExecutor> executorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * Takes the module plus one provider per parameter of provideProfileUpdateRequest, in the same
   * order as that method's parameters; the asserts below act only with assertions enabled.
   */
  public ProvideProfileUpdateRequestFactory(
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
  public ProfileUpdateRequest get() {
    // The provider lookups happen on every call, so whatever those providers return at that moment
    // is what the new request receives; the module passes them to the constructor unchanged in
    // order, service first, and a null return fails with the message below.
    return Preconditions.checkNotNull(
        module.provideProfileUpdateRequest(serviceProvider.get(), executorProvider.get(), schedulerProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileUpdateRequest> create(
      DataModule2 module,
      Provider<UserService> serviceProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new ProvideProfileUpdateRequestFactory(module, serviceProvider, executorProvider, schedulerProviderProvider);
  }
}
