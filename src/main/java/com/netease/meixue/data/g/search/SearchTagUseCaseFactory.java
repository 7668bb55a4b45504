/*
 * Dagger factory for SearchTagUseCase. get delegates to createInstance, which reads the executor,
 * scheduler and service providers, constructs the use case and then runs the members injector on
 * it. Its providers are ordered executor, scheduler, service to match that constructor. Each call
 * yields a new instance.
 */
package com.netease.meixue.data.g.search;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.SearchService;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchTagUseCaseFactory implements Factory<SearchTagUseCase> {
  /**
   * Run on each newly built instance before it is returned.
   */
  private final MembersInjector<SearchTagUseCase> membersInjector;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  private final Provider<SearchService> repositoryProvider;

  public SearchTagUseCaseFactory(
      MembersInjector<SearchTagUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<SearchService> repositoryProvider) {
    // Checked only when JVM assertions are enabled; otherwise a null provider fails when get first
    // reads it.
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
  public SearchTagUseCase get() {
    return createInstance();
  }

  public SearchTagUseCase createInstance() {
    // The argument order must match the constructor (executor, scheduler, service); reordering
    // these would fail to compile, since the types differ.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SearchTagUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            repositoryProvider.get()));
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static Factory<SearchTagUseCase> create(
      MembersInjector<SearchTagUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<SearchService> repositoryProvider) {
    return new SearchTagUseCaseFactory(
        membersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        repositoryProvider);
  }
}
