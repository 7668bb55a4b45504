/*
 * Dagger factory for ItemRequest. get() delegates to createInstance, which takes one value from
 * each of the api, TaskExecutor and SchedulerProvider providers, constructs the request and lets
 * the members injector finish it. The static create only forwards to the constructor.
 */
package com.netease.meixue.data.rx.repo;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.RepoService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ItemRequestFactory implements Factory<ItemRequest> {
  private final MembersInjector<ItemRequest> membersInjector;

  private final Provider<RepoService> apiProvider;

  private final Provider<TaskExecutor> subscribeProvider;

  private final Provider<SchedulerProvider> observeProvider;

  public ItemRequestFactory(
      MembersInjector<ItemRequest> membersInjector,
      Provider<RepoService> apiProvider,
      Provider<TaskExecutor> subscribeProvider,
      Provider<SchedulerProvider> observeProvider) {
    // These null checks apply only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert subscribeProvider != null;
    this.subscribeProvider = subscribeProvider;
    assert observeProvider != null;
    this.observeProvider = observeProvider;
  }

  @Override
  public ItemRequest get() {
    return createInstance();
  }

  public ItemRequest createInstance() {
    // Arguments follow ItemRequest's constructor order, with RepoService first; all three types
    // differ, so a mismatch would fail to compile.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ItemRequest(apiProvider.get(), subscribeProvider.get(), observeProvider.get()));
  }

  public static Factory<ItemRequest> create(
      MembersInjector<ItemRequest> membersInjector,
      Provider<RepoService> apiProvider,
      Provider<TaskExecutor> subscribeProvider,
      Provider<SchedulerProvider> observeProvider) {
    return new ItemRequestFactory(membersInjector, apiProvider, subscribeProvider, observeProvider);
  }
}
