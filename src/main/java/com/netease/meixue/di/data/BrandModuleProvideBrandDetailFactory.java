/*
 * Adapts BrandModule.provideBrandDetail to Dagger's Factory interface. It keeps the module and one
 * Provider per argument of that method. On each request it pulls the three dependencies, calls the
 * module method and rejects a null result. create and the constructor build the same object, and
 * get hands back provideInstance's result typed as Object.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.brand.request.BrandContentRequest;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.BrandService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrandModuleProvideBrandDetailFactory implements Factory {
  private final BrandModule module;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<BrandService> brandServiceProvider;

  public BrandModuleProvideBrandDetailFactory(
      BrandModule module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<BrandService> brandServiceProvider) {
    // These assert statements run only when the JVM has assertions enabled. Otherwise a null
    // argument is stored and throws a NullPointerException later, when provideInstance
    // dereferences it.
    assert module != null;
    this.module = module;
    assert taskExecutorProvider != null;
    this.taskExecutorProvider = taskExecutorProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert brandServiceProvider != null;
    this.brandServiceProvider = brandServiceProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public BrandContentRequest provideInstance() {
    // Each call fetches values from the three providers and invokes the module method, which
    // constructs a new BrandContentRequest preset with the module's source id.
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        module.provideBrandDetail(taskExecutorProvider.get(), schedulerProviderProvider.get(), brandServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrandContentRequest> create(
      BrandModule module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<BrandService> brandServiceProvider) {
    // Takes the same arguments as the constructor and returns the instance typed as
    // Factory<BrandContentRequest>.
    return new BrandModuleProvideBrandDetailFactory(module, taskExecutorProvider, schedulerProviderProvider, brandServiceProvider);
  }
}
