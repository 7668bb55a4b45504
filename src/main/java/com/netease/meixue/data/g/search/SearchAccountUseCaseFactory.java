/*
 * Dagger factory for SearchAccountUseCase. get delegates to createInstance, which takes an
 * executor and a scheduler from their providers, constructs the use case and then runs the members
 * injector to set its repository field. Nothing is cached, so each get call builds a new instance
 * and queries both providers again.
 */
package com.netease.meixue.data.g.search;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchAccountUseCaseFactory implements Factory<SearchAccountUseCase> {
  /**
   * Sets the repository field on each new instance; skipping it would leave that field null.
   */
  private final MembersInjector<SearchAccountUseCase> membersInjector;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  public SearchAccountUseCaseFactory(
      MembersInjector<SearchAccountUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    // These asserts check only when JVM assertions are enabled; with them off, a null provider is
    // stored and fails on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SearchAccountUseCase get() {
    return createInstance();
  }

  public SearchAccountUseCase createInstance() {
    // Construction comes first and field injection second, because the injector needs an existing
    // object; the injected instance is what gets returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SearchAccountUseCase(
            threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static Factory<SearchAccountUseCase> create(
      MembersInjector<SearchAccountUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    return new SearchAccountUseCaseFactory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider);
  }
}
