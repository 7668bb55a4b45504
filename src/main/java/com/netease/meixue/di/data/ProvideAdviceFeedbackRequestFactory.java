/*
 * Supplies AdviceFeedbackRequest objects to Dagger by resolving a UserService, TaskExecutor and
 * SchedulerProvider from their providers and handing them to
 * DataModule2.provideAdviceFeedbackRequest. It caches nothing, so each get() resolves the three
 * providers anew and builds a new request through the module.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.request.AdviceFeedbackRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAdviceFeedbackRequestFactory implements Factory<AdviceFeedbackRequest> {
  private final DataModule2 module;

  private final Provider<UserService> serviceProvider;

  private final Provider<TaskExecutor> executorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public ProvideAdviceFeedbackRequestFactory(
      DataModule2 module,
      Provider<UserService> serviceProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    // Plain Java asserts only run with assertions enabled; without them a null argument is stored
    // silently and first surfaces as a NullPointerException in get().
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
  public AdviceFeedbackRequest get() {
    // Values are read in the module method's parameter order, service first, and the module passes
    // them on as executor, scheduler provider, service; a null result becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAdviceFeedbackRequest(serviceProvider.get(), executorProvider.get(), schedulerProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, typed as the Factory interface.
   */
  public static Factory<AdviceFeedbackRequest> create(
      DataModule2 module,
      Provider<UserService> serviceProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new ProvideAdviceFeedbackRequestFactory(module, serviceProvider, executorProvider, schedulerProviderProvider);
  }
}
