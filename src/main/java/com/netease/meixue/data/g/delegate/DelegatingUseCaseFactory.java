/*
 * Supplies DelegatingUseCase instances for injection. create, reached through get, pulls an
 * executor, scheduler and HomeService from their providers and builds a new use case. It passes
 * that use case through the members injector and returns it, so every request gets a distinct
 * object.
 */
package com.netease.meixue.data.g.delegate;

import com.netease.meixue.data.api2.HomeService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DelegatingUseCaseFactory implements Factory<DelegatingUseCase> {
  private final MembersInjector<DelegatingUseCase> membersInjector;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  private final Provider<HomeService> repositoryProvider;

  public DelegatingUseCaseFactory(
      MembersInjector<DelegatingUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<HomeService> repositoryProvider) {
    // Checked only when assertions are enabled; without them, a null provider is accepted here and
    // throws later inside create.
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
  public DelegatingUseCase get() {
    return create();
  }

  /**
   * The new instance needs no further setup before createObservable, since it takes no parameters.
   */
  public DelegatingUseCase create() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new DelegatingUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            repositoryProvider.get()));
  }

  /**
   * Static wrapper that stores the four arguments in a new factory and calls none of them.
   */
  public static Factory<DelegatingUseCase> create(
      MembersInjector<DelegatingUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<HomeService> repositoryProvider) {
    return new DelegatingUseCaseFactory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }
}
