/*
 * Creates KeywordUseCase objects for injection. Each get call delegates to create, which queries
 * each of the three providers once and builds a new use case from their values. It runs the
 * members injector over that use case and returns it, so two get calls yield two separate
 * instances.
 */
package com.netease.meixue.data.g.collection;

import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KeywordUseCaseFactory implements Factory<KeywordUseCase> {
  private final MembersInjector<KeywordUseCase> membersInjector;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  private final Provider<CollectionService> repositoryProvider;

  public KeywordUseCaseFactory(
      MembersInjector<KeywordUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<CollectionService> repositoryProvider) {
    // These guards fire only with assertions enabled; otherwise nulls pass through and surface
    // when create calls get on them.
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
  public KeywordUseCase get() {
    return create();
  }

  /**
   * The returned instance's keyword field is null until setKeyword is called on it.
   */
  public KeywordUseCase create() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new KeywordUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            repositoryProvider.get()));
  }

  /**
   * Wraps the given providers without calling any of them; no use case is built until get runs.
   */
  public static Factory<KeywordUseCase> create(
      MembersInjector<KeywordUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<CollectionService> repositoryProvider) {
    return new KeywordUseCaseFactory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }
}
