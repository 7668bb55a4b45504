/*
 * Yields InjectedRequest objects ready for use: get builds one from the executor and scheduler
 * provider its providers return and passes it through the members injector, which fills the
 * HomeService field the constructor leaves unset. create only forwards its arguments to the
 * constructor.
 */
package com.netease.meixue.data.interactor.home;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InjectedRequestFactory implements Factory<InjectedRequest> {
  private final MembersInjector<InjectedRequest> membersInjector;
  private final Provider<TaskExecutor> executor;
  private final Provider<SchedulerProvider> schedulerProvider;

  public InjectedRequestFactory(MembersInjector<InjectedRequest> membersInjector,
      Provider<TaskExecutor> executor, Provider<SchedulerProvider> schedulerProvider) {
    // Assertions guard against null providers only when enabled; if disabled, a null is stored and
    // fails on first use in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert executor != null;
    this.executor = executor;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InjectedRequest get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new InjectedRequest(executor.get(), schedulerProvider.get()));
  }

  public static Factory<InjectedRequest> create(MembersInjector<InjectedRequest> membersInjector,
      Provider<TaskExecutor> executor, Provider<SchedulerProvider> schedulerProvider) {    return new InjectedRequestFactory(
        membersInjector, executor, schedulerProvider);
  }
}
