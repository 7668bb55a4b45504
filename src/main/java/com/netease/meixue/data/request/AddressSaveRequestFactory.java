/*
 * Dagger factory for AddressSaveRequest. It keeps providers for the user service, task executor
 * and scheduler provider, and each get builds a new request from their current values before
 * applying member injection. The static create method wraps the four inputs in a new factory.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddressSaveRequestFactory implements Factory<AddressSaveRequest> {
  private final MembersInjector<AddressSaveRequest> membersInjector;

  private final Provider<UserService> repositoryProvider;

  private final Provider<TaskExecutor> baseProvider;

  private final Provider<SchedulerProvider> paramsProvider;

  public AddressSaveRequestFactory(
      MembersInjector<AddressSaveRequest> membersInjector,
      Provider<UserService> repositoryProvider,
      Provider<TaskExecutor> baseProvider,
      Provider<SchedulerProvider> paramsProvider) {
    // These null checks depend on assertions being enabled at run time; with them off, a null
    // provider only shows up later as a NullPointerException inside createInstance.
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
  public AddressSaveRequest get() {
    return createInstance();
  }

  public AddressSaveRequest createInstance() {
    // The constructor expects the repository first, then the executor and the scheduler provider;
    // the request returned is the one injectMembers hands back after injection.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AddressSaveRequest(
            repositoryProvider.get(), baseProvider.get(), paramsProvider.get()));
  }

  public static Factory<AddressSaveRequest> create(
      MembersInjector<AddressSaveRequest> membersInjector,
      Provider<UserService> repositoryProvider,
      Provider<TaskExecutor> baseProvider,
      Provider<SchedulerProvider> paramsProvider) {
    return new AddressSaveRequestFactory(
        membersInjector, repositoryProvider, baseProvider, paramsProvider);
  }
}
