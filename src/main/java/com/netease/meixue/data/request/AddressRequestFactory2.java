package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.a.c_2;
import dagger.a.e_2;

import javax.inject.Provider;

/**
 * A new AddressRequest2 is built on each get(), with a fresh value from each provider. No instance
 * is reused across calls.
 */
public final class AddressRequestFactory2 implements c_2<AddressRequest2> {
  private final MembersInjector<AddressRequest2> membersInjector;
  private final Provider<UserService> repositoryProvider;
  private final Provider<TaskExecutor> executorProvider;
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
    // These asserts check only when assertions are enabled. With them off, a null provider is
    // stored and fails on first use in createInstance.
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
   * instance is passed with membersInjector to e_2.a.
   */
  public AddressRequest2 createInstance() {
    return e_2.a(
        membersInjector,
        new AddressRequest2(
            repositoryProvider.get(), executorProvider.get(), postExecutionProvider.get()));
  }

  public static c_2<AddressRequest2> create(
      MembersInjector<AddressRequest2> membersInjector,
      Provider<UserService> repositoryProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> postExecutionProvider) {
    return new AddressRequestFactory2(
        membersInjector, repositoryProvider, executorProvider, postExecutionProvider);
  }
}
