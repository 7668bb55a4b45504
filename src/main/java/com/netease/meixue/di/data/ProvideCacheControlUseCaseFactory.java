/*
 * Produces a CacheControlUseCase on demand. It reads a TaskExecutor, a SchedulerProvider and a
 * CollectionService from their providers and passes them, in that order, to
 * RepositoryModule.provideCacheControlUseCase. Construction only stores references. Every get
 * repeats the three lookups and the module call, so whether instances are shared is decided by the
 * supplied providers, not by this class.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.g.collection.CacheControlUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCacheControlUseCaseFactory implements Factory<CacheControlUseCase> {
  private final RepositoryModule module;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<CollectionService> collectionServiceProvider;

  public ProvideCacheControlUseCaseFactory(
      RepositoryModule module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CollectionService> collectionServiceProvider) {
    // Java asserts only check when assertions are enabled. Without them a null provider is kept
    // here and fails with a NullPointerException at the first get.
    assert module != null;
    this.module = module;
    assert taskExecutorProvider != null;
    this.taskExecutorProvider = taskExecutorProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert collectionServiceProvider != null;
    this.collectionServiceProvider = collectionServiceProvider;
  }

  @Override
  public CacheControlUseCase get() {
    return provideCacheControlUseCase();
  }

  public CacheControlUseCase provideCacheControlUseCase() {
    // A null returned by the module becomes a NullPointerException carrying this message, so get
    // never hands out null.
    return Preconditions.checkNotNull(
        module.provideCacheControlUseCase(
            taskExecutorProvider.get(), this.schedulerProviderProvider.get(), collectionServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This static entry point is equivalent to the constructor. Its return type is the Factory
   * interface, so callers depend only on get.
   */
  public static Factory<CacheControlUseCase> create(
      RepositoryModule module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CollectionService> collectionServiceProvider) {
    return new ProvideCacheControlUseCaseFactory(
        module, taskExecutorProvider, schedulerProviderProvider, collectionServiceProvider);
  }
}
