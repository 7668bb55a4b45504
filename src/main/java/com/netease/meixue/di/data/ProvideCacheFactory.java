/*
 * Supplies BannerUseCase instances by reading a CurrencyService, a TaskExecutor and a
 * SchedulerProvider from their providers and passing them to CacheModule.provideCache. That method
 * constructs with new, so every get yields a distinct BannerUseCase. The three dependencies are
 * shared or not according to the providers given through the constructor or create.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.CurrencyService;
import com.netease.meixue.data.banner.BannerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCacheFactory implements Factory<BannerUseCase> {
  private final CacheModule module;

  private final Provider<CurrencyService> currencyServiceProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public ProvideCacheFactory(
      CacheModule module,
      Provider<CurrencyService> currencyServiceProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    // These checks only fire with assertions enabled. Otherwise a null provider is stored and
    // fails later, when get dereferences it.
    assert module != null;
    this.module = module;
    assert currencyServiceProvider != null;
    this.currencyServiceProvider = currencyServiceProvider;
    assert taskExecutorProvider != null;
    this.taskExecutorProvider = taskExecutorProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public BannerUseCase get() {
    return provideCache();
  }

  public BannerUseCase provideCache() {
    // The arguments go in currency service, executor, scheduler order, matching provideCache's
    // parameter list. A null result is rejected with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideCache(
            currencyServiceProvider.get(), taskExecutorProvider.get(), this.schedulerProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BannerUseCase> create(
      CacheModule module,
      Provider<CurrencyService> currencyServiceProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new ProvideCacheFactory(module, currencyServiceProvider, taskExecutorProvider, schedulerProviderProvider);
  }
}
