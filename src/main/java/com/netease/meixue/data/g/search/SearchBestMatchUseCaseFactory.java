/*
 * Dagger factory for SearchBestMatchUseCase. get calls createInstance, which builds the use case
 * from the service, executor and scheduler providers and then applies the members injector. Each
 * call produces a separate instance with its own search parameters, so parameters set on one never
 * leak into another.
 */
package com.netease.meixue.data.g.search;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.SearchService;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchBestMatchUseCaseFactory implements Factory<SearchBestMatchUseCase> {
  /**
   * Applied to each new instance after construction and before it is returned.
   */
  private final MembersInjector<SearchBestMatchUseCase> membersInjector;

  private final Provider<SearchService> repositoryProvider;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  public SearchBestMatchUseCaseFactory(
      MembersInjector<SearchBestMatchUseCase> membersInjector,
      Provider<SearchService> repositoryProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    // Checked only under enabled JVM assertions; otherwise a null provider surfaces as a
    // NullPointerException when get first reads it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SearchBestMatchUseCase get() {
    return createInstance();
  }

  public SearchBestMatchUseCase createInstance() {
    // The providers are read left to right in constructor order (service, executor, scheduler);
    // the instance that MembersInjectors returns is the one the caller gets.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SearchBestMatchUseCase(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get()));
  }

  /**
   * Static equivalent of the constructor, taking identical arguments in identical order.
   */
  public static Factory<SearchBestMatchUseCase> create(
      MembersInjector<SearchBestMatchUseCase> membersInjector,
      Provider<SearchService> repositoryProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    return new SearchBestMatchUseCaseFactory(
        membersInjector,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
