/*
 * Produces DatedTaggedRequest objects for Dagger. Each get asks the three providers for a user
 * service, executor and scheduler provider, passes them to a new request, and returns that request
 * after member injection. create is a static shortcut for the constructor.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DatedTaggedRequestFactory implements Factory<DatedTaggedRequest> {
  private final MembersInjector<DatedTaggedRequest> membersInjector;

  private final Provider<UserService> repositoryProvider;

  private final Provider<TaskExecutor> baseProvider;

  private final Provider<SchedulerProvider> paramsProvider;

  public DatedTaggedRequestFactory(
      MembersInjector<DatedTaggedRequest> membersInjector,
      Provider<UserService> repositoryProvider,
      Provider<TaskExecutor> baseProvider,
      Provider<SchedulerProvider> paramsProvider) {
    // Each assert guards one argument, but only when assertions are on; the fields are assigned
    // either way.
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
  public DatedTaggedRequest get() {
    return createInstance();
  }

  public DatedTaggedRequest createInstance() {
    // A new request is built on every call, so state set through update on one instance is never
    // shared with another get result.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DatedTaggedRequest(
            repositoryProvider.get(), baseProvider.get(), paramsProvider.get()));
  }

  /**
   * Takes the same four arguments as the constructor, in the same order.
   */
  public static Factory<DatedTaggedRequest> create(
      MembersInjector<DatedTaggedRequest> membersInjector,
      Provider<UserService> repositoryProvider,
      Provider<TaskExecutor> baseProvider,
      Provider<SchedulerProvider> paramsProvider) {
    return new DatedTaggedRequestFactory(
        membersInjector, repositoryProvider, baseProvider, paramsProvider);
  }
}
