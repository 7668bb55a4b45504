/*
 * Adapts BrandModule.provideDataGroup to Dagger's Factory interface. It holds the module and
 * providers for the executor, scheduler and BrandService. On each request it resolves them, has
 * the module build a ProductDetailUseCase and refuses a null result. get simply forwards to
 * provideInstance, which carries the concrete return type.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.BrandService;
import com.netease.meixue.data.g.product.ProductDetailUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrandModuleProvideDataGroupFactory implements Factory {
  private final BrandModule module;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<BrandService> brandServiceProvider;

  public BrandModuleProvideDataGroupFactory(
      BrandModule module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<BrandService> brandServiceProvider) {
    // Checked only when assertions are enabled. Otherwise nulls are kept and fail as a
    // NullPointerException on the first provideInstance call.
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

  public ProductDetailUseCase provideInstance() {
    // Each call gives a new ProductDetailUseCase whose product id has already been set to the
    // module's source id. A null from the module makes checkNotNull throw a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideDataGroup(
            taskExecutorProvider.get(),
            schedulerProviderProvider.get(),
            brandServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductDetailUseCase> create(
      BrandModule module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<BrandService> brandServiceProvider) {
    // Takes the constructor's arguments and returns the instance typed as
    // Factory<ProductDetailUseCase>.
    return new BrandModuleProvideDataGroupFactory(module, taskExecutorProvider, schedulerProviderProvider, brandServiceProvider);
  }
}
