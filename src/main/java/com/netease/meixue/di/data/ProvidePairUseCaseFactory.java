/*
 * Creates PairUseCase instances on demand by reading a TaskExecutor, a SchedulerProvider and a
 * CollectionService from the stored providers and passing them to
 * RepositoryModule.providePairUseCase. Nothing is cached here. Every get performs the three
 * lookups and the module call again, so any sharing of the result or its parts is decided by the
 * module and the supplied providers.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.g.collection.PairUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePairUseCaseFactory implements Factory<PairUseCase> {
  private final RepositoryModule module;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<CollectionService> collectionServiceProvider;

  public ProvidePairUseCaseFactory(
      RepositoryModule module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CollectionService> collectionServiceProvider) {
    // The asserts apply only when the JVM runs with assertions enabled. With them off, a null
    // provider is stored and fails at the first get.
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
  public PairUseCase get() {
    return providePairUseCase();
  }

  public PairUseCase providePairUseCase() {
    // Preconditions.checkNotNull converts a null from the module into a NullPointerException with
    // this message, so get always returns a value or throws.
    return Preconditions.checkNotNull(
        module.providePairUseCase(
            taskExecutorProvider.get(), this.schedulerProviderProvider.get(), collectionServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PairUseCase> create(
      RepositoryModule module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CollectionService> collectionServiceProvider) {
    return new ProvidePairUseCaseFactory(
        module, taskExecutorProvider, schedulerProviderProvider, collectionServiceProvider);
  }
}
