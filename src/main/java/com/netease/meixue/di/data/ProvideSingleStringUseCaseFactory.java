/*
 * Produces SingleStringUseCase objects by reading a TaskExecutor, a SchedulerProvider and a
 * CollectionService from their providers and passing them, in that order, to
 * RepositoryModule.provideSingleStringUseCase. Construction via the constructor or create only
 * stores references. Every get repeats the lookups and the module call, so the factory adds no
 * caching, and reuse of anything depends on the providers and the module.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.g.collection.SingleStringUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSingleStringUseCaseFactory implements Factory<SingleStringUseCase> {
  private final RepositoryModule module;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<CollectionService> collectionServiceProvider;

  public ProvideSingleStringUseCaseFactory(
      RepositoryModule module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CollectionService> collectionServiceProvider) {
    // Java asserts only run when assertions are enabled. Without them a null argument is stored
    // and fails with a NullPointerException at the first get.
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
  public SingleStringUseCase get() {
    return provideSingleStringUseCase();
  }

  public SingleStringUseCase provideSingleStringUseCase() {
    // A null return from the module is replaced by a NullPointerException carrying this message,
    // so injected fields never get null from here.
    return Preconditions.checkNotNull(
        module.provideSingleStringUseCase(
            taskExecutorProvider.get(), this.schedulerProviderProvider.get(), collectionServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SingleStringUseCase> create(
      RepositoryModule module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CollectionService> collectionServiceProvider) {
    return new ProvideSingleStringUseCaseFactory(
        module, taskExecutorProvider, schedulerProviderProvider, collectionServiceProvider);
  }
}
