/*
 * Creates CollectionListUseCase objects for the injection graph. On every get it pulls a
 * TaskExecutor, a SchedulerProvider and a CollectionService from the stored providers and hands
 * them to RepositoryModule.provideCollectionListUseCase. The factory holds no instance of its own,
 * so repeated gets call the module again each time. Reuse, if any, comes from the scoping of the
 * providers it was built with.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.g.collection.CollectionListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCollectionListUseCaseFactory implements Factory<CollectionListUseCase> {
  private final RepositoryModule module;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<CollectionService> collectionServiceProvider;

  public ProvideCollectionListUseCaseFactory(
      RepositoryModule module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CollectionService> collectionServiceProvider) {
    // The asserts are checked only when the runtime enables assertions. With them off, a null
    // argument is accepted here and causes a NullPointerException on the first get.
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
  public CollectionListUseCase get() {
    return provideCollectionListUseCase();
  }

  public CollectionListUseCase provideCollectionListUseCase() {
    // Preconditions.checkNotNull turns a null module result into a NullPointerException with this
    // message, so consumers can rely on a non-null use case.
    return Preconditions.checkNotNull(
        module.provideCollectionListUseCase(
            taskExecutorProvider.get(), this.schedulerProviderProvider.get(), collectionServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectionListUseCase> create(
      RepositoryModule module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CollectionService> collectionServiceProvider) {
    return new ProvideCollectionListUseCaseFactory(
        module, taskExecutorProvider, schedulerProviderProvider, collectionServiceProvider);
  }
}
