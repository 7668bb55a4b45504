/*
 * Builds AddressRequest2 objects for dependency injection. Each get goes through createInstance,
 * which pulls a UserService, a TaskExecutor and a SchedulerProvider from the stored providers. It
 * calls the request constructor in that order and then runs membersInjector over the new object.
 * The static create method is a shorthand for the constructor.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddressRequestFactory2 implements Factory<AddressRequest2> {
  private final MembersInjector<AddressRequest2> membersInjector;
  private final Provider<UserService> repositoryProvider;
  private final Provider<TaskExecutor> executorProvider;
  /**
   * Supplies the SchedulerProvider that goes in as the request constructor's third argument.
   */
  private final Provider<SchedulerProvider> postExecutionProvider;

  @Override
  public AddressRequest2 get() {
    return createInstance();
  }

  public AddressRequestFactory2(
      MembersInjector<AddressRequest2> membersInjector,
      Provider<UserService> repositoryProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> postExecutionProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and throws a NullPointerException at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert postExecutionProvider != null;
    this.postExecutionProvider = postExecutionProvider;
  }

  /**
   * Arguments follow the AddressRequest2 constructor: repository, executor, scheduler. The built
   * instance is passed with membersInjector to MembersInjectors.injectMembers.
   */
  public AddressRequest2 createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new AddressRequest2(
            repositoryProvider.get(), executorProvider.get(), postExecutionProvider.get()));
  }

  /**
   * Returns the same object the public constructor would, so its argument order must match the
   * constructor's.
   */
  public static Factory<AddressRequest2> create(
      MembersInjector<AddressRequest2> membersInjector,
      Provider<UserService> repositoryProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> postExecutionProvider) {
    return new AddressRequestFactory2(
        membersInjector, repositoryProvider, executorProvider, postExecutionProvider);
  }
}
