/*
 * Builds AddressRequest instances for Dagger. Each get call pulls a fresh user service, task
 * executor and scheduler provider from the stored providers, constructs the request with them, and
 * runs member injection on it before returning it. The static create method wires the four
 * collaborators into a new factory.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddressRequestFactory implements Factory<AddressRequest> {
  private final MembersInjector<AddressRequest> membersInjector;

  private final Provider<UserService> repositoryProvider;

  private final Provider<TaskExecutor> baseProvider;

  private final Provider<SchedulerProvider> paramsProvider;

  public AddressRequestFactory(
      MembersInjector<AddressRequest> membersInjector,
      Provider<UserService> repositoryProvider,
      Provider<TaskExecutor> baseProvider,
      Provider<SchedulerProvider> paramsProvider) {
    // These asserts only fire when the JVM runs with assertions enabled; otherwise a null argument
    // is stored without any check.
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
  public AddressRequest get() {
    return createInstance();
  }

  public AddressRequest createInstance() {
    // Argument order must match the AddressRequest constructor: repository, then executor, then
    // scheduler provider. No instance is cached, so two get calls yield two separate requests.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AddressRequest(
            repositoryProvider.get(), baseProvider.get(), paramsProvider.get()));
  }

  public static Factory<AddressRequest> create(
      MembersInjector<AddressRequest> membersInjector,
      Provider<UserService> repositoryProvider,
      Provider<TaskExecutor> baseProvider,
      Provider<SchedulerProvider> paramsProvider) {
    return new AddressRequestFactory(
        membersInjector, repositoryProvider, baseProvider, paramsProvider);
  }
}
