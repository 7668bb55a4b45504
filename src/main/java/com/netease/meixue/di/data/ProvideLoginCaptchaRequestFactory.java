/*
 * Builds LoginCaptchaRequest objects on demand by taking UserService, TaskExecutor and
 * SchedulerProvider from providers and calling DataModule2.provideLoginCaptchaRequest; each get()
 * produces a new request.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.request.LoginCaptchaRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLoginCaptchaRequestFactory implements Factory<LoginCaptchaRequest> {
  private final DataModule2 module;

  private final Provider<UserService> serviceProvider;

  private final Provider<TaskExecutor> executorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public ProvideLoginCaptchaRequestFactory(
      DataModule2 module,
      Provider<UserService> serviceProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    // Only enforced under enabled assertions; a null stored here would make get() fail with a
    // NullPointerException on first use.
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
  public LoginCaptchaRequest get() {
    // The module forwards the three values to the LoginCaptchaRequest constructor in the same
    // order, service first; the checkNotNull wrapper rejects a null return with the message below
    // rather than letting null be injected.
    return Preconditions.checkNotNull(
        module.provideLoginCaptchaRequest(serviceProvider.get(), executorProvider.get(), schedulerProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut over the constructor that returns the instance as a Factory.
   */
  public static Factory<LoginCaptchaRequest> create(
      DataModule2 module,
      Provider<UserService> serviceProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new ProvideLoginCaptchaRequestFactory(module, serviceProvider, executorProvider, schedulerProviderProvider);
  }
}
