/*
 * Hands out PairUseCase instances to the dependency graph. get defers to create, which fetches an
 * executor, scheduler and CollectionService from the providers and constructs a new use case with
 * them. It then runs members injection and returns the result, so every call produces its own
 * object.
 */
package com.netease.meixue.data.g.collection;

import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PairUseCaseFactory implements Factory<PairUseCase> {
  private final MembersInjector<PairUseCase> membersInjector;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  private final Provider<CollectionService> repositoryProvider;

  public PairUseCaseFactory(
      MembersInjector<PairUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<CollectionService> repositoryProvider) {
    // These assertions guard against null providers only when the JVM enables them; in normal runs
    // a null slips through until create uses it.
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
  public PairUseCase get() {
    return create();
  }

  /**
   * The returned use case has a null title and description until populate is called on it.
   */
  public PairUseCase create() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new PairUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            repositoryProvider.get()));
  }

  /**
   * Only stores the providers; none of them is asked for a value until get or create runs.
   */
  public static Factory<PairUseCase> create(
      MembersInjector<PairUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<CollectionService> repositoryProvider) {
    return new PairUseCaseFactory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }
}
