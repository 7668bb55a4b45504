/*
 * Supplies DetailRequest objects to Dagger. Each get() goes through createInstance, which asks
 * every provider for a value, builds the request from them, and runs the members injector on it
 * before returning it. Nothing is cached, so two calls return two separate requests.
 */
package com.netease.meixue.data.rx.repo;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.RepoService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DetailRequestFactory implements Factory<DetailRequest> {
  private final MembersInjector<DetailRequest> membersInjector;

  private final Provider<TaskExecutor> subscribeProvider;

  private final Provider<SchedulerProvider> observeProvider;

  private final Provider<RepoService> apiProvider;

  public DetailRequestFactory(
      MembersInjector<DetailRequest> membersInjector,
      Provider<TaskExecutor> subscribeProvider,
      Provider<SchedulerProvider> observeProvider,
      Provider<RepoService> apiProvider) {
    // A plain Java assert, checked only with assertions enabled, so a normal run does not reject
    // null arguments.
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
  public DetailRequest get() {
    return createInstance();
  }

  public DetailRequest createInstance() {
    // Provider values reach the constructor as TaskExecutor, SchedulerProvider, RepoService, which
    // matches its parameter order.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DetailRequest(subscribeProvider.get(), observeProvider.get(), apiProvider.get()));
  }

  public static Factory<DetailRequest> create(
      MembersInjector<DetailRequest> membersInjector,
      Provider<TaskExecutor> subscribeProvider,
      Provider<SchedulerProvider> observeProvider,
      Provider<RepoService> apiProvider) {
    return new DetailRequestFactory(membersInjector, subscribeProvider, observeProvider, apiProvider);
  }
}
