/*
 * Creates TimedQueryRequest instances for Dagger. On every get it takes a user service, task
 * executor and scheduler provider from its providers, builds the request and returns it after
 * member injection. Keyword, cursor and timestamp therefore start at null, null and 0 on each new
 * instance.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TimedQueryRequestFactory implements Factory<TimedQueryRequest> {
  private final MembersInjector<TimedQueryRequest> membersInjector;

  private final Provider<UserService> repositoryProvider;

  private final Provider<TaskExecutor> baseProvider;

  private final Provider<SchedulerProvider> paramsProvider;

  public TimedQueryRequestFactory(
      MembersInjector<TimedQueryRequest> membersInjector,
      Provider<UserService> repositoryProvider,
      Provider<TaskExecutor> baseProvider,
      Provider<SchedulerProvider> paramsProvider) {
    // These null checks run only when assertions are switched on; with them off, a null provider
    // fails later, in createInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert paramsProvider != null;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public TimedQueryRequest get() {
    return createInstance();
  }

  public TimedQueryRequest createInstance() {
    // Follows the request constructor's order: repository, executor, scheduler provider.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TimedQueryRequest(
            repositoryProvider.get(), baseProvider.get(), paramsProvider.get()));
  }

  /**
   * Static counterpart of the constructor, with identical argument order.
   */
  public static Factory<TimedQueryRequest> create(
      MembersInjector<TimedQueryRequest> membersInjector,
      Provider<UserService> repositoryProvider,
      Provider<TaskExecutor> baseProvider,
      Provider<SchedulerProvider> paramsProvider) {
    return new TimedQueryRequestFactory(
        membersInjector, repositoryProvider, baseProvider, paramsProvider);
  }
}
