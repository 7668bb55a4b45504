/*
 * Builds RangeRequest objects by taking a HomeService, TaskExecutor and SchedulerProvider from its
 * providers, constructing the request with them, and then passing it through the members injector
 * before it is returned. Every get creates a new RangeRequest, so a range set on one object does
 * not affect another.
 */
package com.netease.meixue.data.interactor.home;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.HomeService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RangeRequestFactory implements Factory<RangeRequest> {
  private final MembersInjector<RangeRequest> membersInjector;
  private final Provider<HomeService> repository;
  private final Provider<TaskExecutor> executor;
  private final Provider<SchedulerProvider> schedulerProvider;

  public RangeRequestFactory(MembersInjector<RangeRequest> membersInjector,
      Provider<HomeService> repository, Provider<TaskExecutor> executor,
      Provider<SchedulerProvider> schedulerProvider) {
    // The null checks run only when assertions are enabled; with them off, a null provider is kept
    // and fails at the first get.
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
  public RangeRequest get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new RangeRequest(repository.get(), executor.get(), schedulerProvider.get()));
  }

  /**
   * Same argument order as the constructor.
   */
  public static Factory<RangeRequest> create(MembersInjector<RangeRequest> membersInjector,
      Provider<HomeService> repository, Provider<TaskExecutor> executor,
      Provider<SchedulerProvider> schedulerProvider) {    return new RangeRequestFactory(membersInjector, repository, executor, schedulerProvider);
  }
}
