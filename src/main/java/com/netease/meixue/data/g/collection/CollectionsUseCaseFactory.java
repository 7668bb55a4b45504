/*
 * Produces CollectionsUseCase instances on request. get forwards to create, which reads the
 * executor, scheduler and CollectionService from their providers and builds a new use case. create
 * then applies members injection and returns that same object, so nothing is cached across calls.
 */
package com.netease.meixue.data.g.collection;

import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollectionsUseCaseFactory implements Factory<CollectionsUseCase> {
  private final MembersInjector<CollectionsUseCase> membersInjector;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  private final Provider<CollectionService> repositoryProvider;

  public CollectionsUseCaseFactory(
      MembersInjector<CollectionsUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<CollectionService> repositoryProvider) {
    // These null checks work only when assertions are enabled at runtime; with them off, a null
    // provider is kept and causes a NullPointerException inside create.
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
  public CollectionsUseCase get() {
    return create();
  }

  /**
   * Each call returns a separate object, so collections and flagged set on one instance do not
   * affect any other.
   */
  public CollectionsUseCase create() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CollectionsUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            repositoryProvider.get()));
  }

  /**
   * Static helper that only stores the providers in a new factory.
   */
  public static Factory<CollectionsUseCase> create(
      MembersInjector<CollectionsUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<CollectionService> repositoryProvider) {
    return new CollectionsUseCaseFactory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }
}
