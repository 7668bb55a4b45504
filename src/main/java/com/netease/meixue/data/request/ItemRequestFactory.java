/*
 * Creates ItemRequest objects. get defers to createInstance, which takes a TaskExecutor, a
 * SchedulerProvider and a UserService from the providers. It builds the request and runs
 * membersInjector over it before handing it back.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ItemRequestFactory implements Factory<ItemRequest> {
  private final MembersInjector<ItemRequest> membersInjector;
  private final Provider<TaskExecutor> executorProvider;
  private final Provider<SchedulerProvider> postExecutionProvider;
  private final Provider<UserService> repositoryProvider;

  @Override
  public ItemRequest get() {
    // Nothing is cached here: each get ends in a constructor call.
    return createInstance();
  }

  public ItemRequestFactory(
      MembersInjector<ItemRequest> membersInjector,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> postExecutionProvider,
      Provider<UserService> repositoryProvider) {
    // The assert null checks apply only when assertions are on; in other runs a null provider
    // passes and fails at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert postExecutionProvider != null;
    this.postExecutionProvider = postExecutionProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call produces a new request whose item id starts as null.
   */
  public ItemRequest createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new ItemRequest(
            executorProvider.get(), postExecutionProvider.get(), repositoryProvider.get()));
  }

  /**
   * Returns a new factory built from the same four arguments, in the constructor's order.
   */
  public static Factory<ItemRequest> create(
      MembersInjector<ItemRequest> membersInjector,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> postExecutionProvider,
      Provider<UserService> repositoryProvider) {
    return new ItemRequestFactory(
        membersInjector, executorProvider, postExecutionProvider, repositoryProvider);
  }
}
