package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.g.collection.CollectionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts RepositoryModule.provideCollectionsUseCase to Dagger's Factory interface. It keeps the
 * module along with providers for the executor, scheduler and CollectionService. Each request
 * resolves the three dependencies, has the module construct a CollectionsUseCase and rejects a
 * null result before returning. get delegates to provideInstance and returns the value typed as
 * Object.
 */
public final class RepositoryModuleProvideCollectionsUseCaseFactory implements Factory {
  private final RepositoryModule module;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<CollectionService> collectionServiceProvider;

  public RepositoryModuleProvideCollectionsUseCaseFactory(
      RepositoryModule module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CollectionService> collectionServiceProvider) {
    // Effective only when the JVM enables assertions. Otherwise nulls pass through and surface as
    // a NullPointerException once provideInstance uses them.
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
  public Object get() {
    return provideInstance();
  }

  public CollectionsUseCase provideInstance() {
    // Each call fetches from all three providers and yields a new CollectionsUseCase. If the
    // module returns null, checkNotNull throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideCollectionsUseCase(
            taskExecutorProvider.get(),
            schedulerProviderProvider.get(),
            collectionServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectionsUseCase> create(
      RepositoryModule module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CollectionService> collectionServiceProvider) {
    // Static counterpart of the constructor with the same arguments, returning
    // Factory<CollectionsUseCase>.
    return new RepositoryModuleProvideCollectionsUseCaseFactory(module, taskExecutorProvider, schedulerProviderProvider, collectionServiceProvider);
  }
}
