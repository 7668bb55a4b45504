/*
 * Builds KeyValueRequest instances for Dagger. Every get() runs createInstance, which calls each
 * of its three providers once, constructs a new request from the results, and passes it through
 * the members injector before returning it. No instance is kept between calls.
 */
package com.netease.meixue.data.rx.repo;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.RepoService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KeyValueRequestFactory implements Factory<KeyValueRequest> {
  private final MembersInjector<KeyValueRequest> membersInjector;

  private final Provider<RepoService> apiProvider;

  private final Provider<TaskExecutor> subscribeProvider;

  private final Provider<SchedulerProvider> observeProvider;

  public KeyValueRequestFactory(
      MembersInjector<KeyValueRequest> membersInjector,
      Provider<RepoService> apiProvider,
      Provider<TaskExecutor> subscribeProvider,
      Provider<SchedulerProvider> observeProvider) {
    // Enforced only with assertions on; in a normal run a null provider shows up as a
    // NullPointerException in createInstance.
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
  public KeyValueRequest get() {
    return createInstance();
  }

  public KeyValueRequest createInstance() {
    // Provider values are taken in the request constructor's order: RepoService, then
    // TaskExecutor, then SchedulerProvider.
    return MembersInjectors.injectMembers(
        membersInjector,
        new KeyValueRequest(apiProvider.get(), subscribeProvider.get(), observeProvider.get()));
  }

  public static Factory<KeyValueRequest> create(
      MembersInjector<KeyValueRequest> membersInjector,
      Provider<RepoService> apiProvider,
      Provider<TaskExecutor> subscribeProvider,
      Provider<SchedulerProvider> observeProvider) {
    return new KeyValueRequestFactory(
        membersInjector, apiProvider, subscribeProvider, observeProvider);
  }
}
