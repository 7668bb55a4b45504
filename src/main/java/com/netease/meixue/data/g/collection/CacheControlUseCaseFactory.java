/*
 * Builds CacheControlUseCase instances for dependency injection. Each get or create call pulls an
 * executor, scheduler and CollectionService from their providers and constructs a new use case. It
 * then runs members injection on that use case and returns it, so no instance is cached or shared
 * between calls.
 */
package com.netease.meixue.data.g.collection;

import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CacheControlUseCaseFactory implements Factory<CacheControlUseCase> {
  private final MembersInjector<CacheControlUseCase> membersInjector;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  private final Provider<CollectionService> repositoryProvider;

  public CacheControlUseCaseFactory(
      MembersInjector<CacheControlUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<CollectionService> repositoryProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument is stored and
    // fails later, when get is called.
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
  public CacheControlUseCase get() {
    return create();
  }

  /**
   * Returns a fresh object on every call, so fields set with populate or setCacheControl on an
   * earlier instance do not carry over.
   */
  public CacheControlUseCase create() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CacheControlUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            repositoryProvider.get()));
  }

  /**
   * Static entry point that only wraps the four providers in a new factory; nothing is built until
   * get is called.
   */
  public static Factory<CacheControlUseCase> create(
      MembersInjector<CacheControlUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<CollectionService> repositoryProvider) {
    return new CacheControlUseCaseFactory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }
}
