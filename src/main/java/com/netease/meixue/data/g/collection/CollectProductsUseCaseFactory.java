/*
 * Supplies CollectProductsUseCase objects to the dependency graph. Every get call goes through
 * create, which asks each provider for its current executor, scheduler and CollectionService. It
 * constructs a new use case from them, lets the members injector act on it and hands it back, so
 * callers never share one instance.
 */
package com.netease.meixue.data.g.collection;

import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollectProductsUseCaseFactory implements Factory<CollectProductsUseCase> {
  private final MembersInjector<CollectProductsUseCase> membersInjector;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  private final Provider<CollectionService> repositoryProvider;

  public CollectProductsUseCaseFactory(
      MembersInjector<CollectProductsUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<CollectionService> repositoryProvider) {
    // Assertions are skipped unless the JVM runs with them enabled, so a null provider may be
    // stored and fail only when create dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CollectProductsUseCase get() {
    return create();
  }

  /**
   * Because each call builds a new use case, its collectionId and products start as null and
   * flagged as false; they must be set on this instance, not on a previous one.
   */
  public CollectProductsUseCase create() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CollectProductsUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            repositoryProvider.get()));
  }

  /**
   * Convenience wrapper around the constructor; nothing is built until get is called.
   */
  public static Factory<CollectProductsUseCase> create(
      MembersInjector<CollectProductsUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<CollectionService> repositoryProvider) {
    return new CollectProductsUseCaseFactory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }
}
