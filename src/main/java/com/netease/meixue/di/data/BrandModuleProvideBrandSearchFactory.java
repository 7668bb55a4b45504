/*
 * Adapts BrandModule.provideBrandSearch to Dagger's Factory interface. It keeps the module
 * together with the providers for the three dependencies of that method. Each request resolves
 * them, lets the module build the object and rejects a null result before returning it. get
 * forwards to provideInstance and exposes the result only as Object.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.brand.request.BrandPagedRequest;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.BrandService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrandModuleProvideBrandSearchFactory implements Factory {
  private final BrandModule module;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<BrandService> brandServiceProvider;

  public BrandModuleProvideBrandSearchFactory(
      BrandModule module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<BrandService> brandServiceProvider) {
    // The checks apply only when the JVM runs with assertions enabled. Otherwise a null reaches
    // provideInstance and throws a NullPointerException there.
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

  public BrandPagedRequest provideInstance() {
    // Every call produces a new BrandPagedRequest whose brand id is the module's source id. If the
    // module ever returns null, checkNotNull throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideBrandSearch(
            taskExecutorProvider.get(),
            schedulerProviderProvider.get(),
            brandServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrandPagedRequest> create(
      BrandModule module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<BrandService> brandServiceProvider) {
    // Builds the factory from the same four arguments as the constructor, typed as
    // Factory<BrandPagedRequest>.
    return new BrandModuleProvideBrandSearchFactory(module, taskExecutorProvider, schedulerProviderProvider, brandServiceProvider);
  }
}
