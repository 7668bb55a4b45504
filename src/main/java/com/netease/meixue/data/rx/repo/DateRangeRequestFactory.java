/*
 * Dagger factory that builds a new DateRangeRequest on every get(). It takes a TaskExecutor,
 * SchedulerProvider and RepoService from its three providers, calls the constructor, then passes
 * the object through the members injector before returning it. The static create method only wraps
 * the constructor.
 */
package com.netease.meixue.data.rx.repo;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.RepoService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DateRangeRequestFactory implements Factory<DateRangeRequest> {
  private final MembersInjector<DateRangeRequest> membersInjector;

  private final Provider<TaskExecutor> subscribeProvider;

  private final Provider<SchedulerProvider> observeProvider;

  private final Provider<RepoService> apiProvider;

  public DateRangeRequestFactory(
      MembersInjector<DateRangeRequest> membersInjector,
      Provider<TaskExecutor> subscribeProvider,
      Provider<SchedulerProvider> observeProvider,
      Provider<RepoService> apiProvider) {
    // Java asserts run only when the JVM has assertions enabled; otherwise a null provider gets
    // past this point and fails later in createInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert subscribeProvider != null;
    this.subscribeProvider = subscribeProvider;
    assert observeProvider != null;
    this.observeProvider = observeProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public DateRangeRequest get() {
    return createInstance();
  }

  public DateRangeRequest createInstance() {
    // Each call fetches values from all three providers in constructor order, so whether instances
    // are shared depends on those providers.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DateRangeRequest(subscribeProvider.get(), observeProvider.get(), apiProvider.get()));
  }

  public static Factory<DateRangeRequest> create(
      MembersInjector<DateRangeRequest> membersInjector,
      Provider<TaskExecutor> subscribeProvider,
      Provider<SchedulerProvider> observeProvider,
      Provider<RepoService> apiProvider) {
    return new DateRangeRequestFactory(
        membersInjector, subscribeProvider, observeProvider, apiProvider);
  }
}
