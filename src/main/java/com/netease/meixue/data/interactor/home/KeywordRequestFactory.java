/*
 * Produces KeywordRequest objects by drawing a HomeService, TaskExecutor and SchedulerProvider
 * from its providers, constructing the request with them, and then running the members injector on
 * the result before returning it. The static create method mirrors the constructor's parameter
 * order.
 */
package com.netease.meixue.data.interactor.home;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.HomeService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KeywordRequestFactory implements Factory<KeywordRequest> {
  private final MembersInjector<KeywordRequest> membersInjector;
  private final Provider<HomeService> repository;
  private final Provider<TaskExecutor> executor;
  private final Provider<SchedulerProvider> schedulerProvider;

  public KeywordRequestFactory(MembersInjector<KeywordRequest> membersInjector,
      Provider<HomeService> repository, Provider<TaskExecutor> executor,
      Provider<SchedulerProvider> schedulerProvider) {
    // The asserts reject null providers only when Java assertions are switched on; otherwise the
    // null is stored and surfaces as an exception in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repository != null;
    this.repository = repository;
    assert executor != null;
    this.executor = executor;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public KeywordRequest get() {
    // Providers are queried in constructor order, once per get.
    return MembersInjectors.injectMembers(
        membersInjector,
        new KeywordRequest(repository.get(), executor.get(), schedulerProvider.get()));
  }

  public static Factory<KeywordRequest> create(MembersInjector<KeywordRequest> membersInjector,
      Provider<HomeService> repository, Provider<TaskExecutor> executor,
      Provider<SchedulerProvider> schedulerProvider) {    return new KeywordRequestFactory(
        membersInjector, repository, executor, schedulerProvider);
  }
}
