/*
 * Makes CountRequest objects by taking a TaskExecutor, SchedulerProvider and HomeService from its
 * three providers, passing all three to the constructor, and then running the members injector on
 * the new object. Here the service arrives through the constructor rather than a field, so
 * injection only adds whatever members that injector handles.
 */
package com.netease.meixue.data.interactor.home;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.HomeService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CountRequestFactory implements Factory<CountRequest> {
  private final MembersInjector<CountRequest> membersInjector;
  private final Provider<TaskExecutor> executor;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<HomeService> repository;

  public CountRequestFactory(MembersInjector<CountRequest> membersInjector,
      Provider<TaskExecutor> executor, Provider<SchedulerProvider> schedulerProvider,
      Provider<HomeService> repository) {
    // These assertions act only when enabled; otherwise a null provider is kept and throws when
    // get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert executor != null;
    this.executor = executor;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert repository != null;
    this.repository = repository;
  }

  @Override
  public CountRequest get() {
    // Each get calls every provider once, in argument order.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CountRequest(executor.get(), schedulerProvider.get(), repository.get()));
  }

  public static Factory<CountRequest> create(MembersInjector<CountRequest> membersInjector,
      Provider<TaskExecutor> executor, Provider<SchedulerProvider> schedulerProvider,
      Provider<HomeService> repository) {    return new CountRequestFactory(
        membersInjector, executor, schedulerProvider, repository);
  }
}
