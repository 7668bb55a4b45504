/*
 * Produces NameRequest2 objects. get calls createInstance, which gets a UserService, a
 * TaskExecutor and a SchedulerProvider from the providers. It builds the request in that order and
 * passes it to membersInjector before returning it.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NameRequestFactory implements Factory<NameRequest2> {
  private final MembersInjector<NameRequest2> membersInjector;
  private final Provider<UserService> repositoryProvider;
  private final Provider<TaskExecutor> executorProvider;
  /**
   * Feeds the SchedulerProvider, the last constructor argument.
   */
  private final Provider<SchedulerProvider> postExecutionProvider;

  @Override
  public NameRequest2 get() {
    return createInstance();
  }

  public NameRequestFactory(
      MembersInjector<NameRequest2> membersInjector,
      Provider<UserService> repositoryProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> postExecutionProvider) {
    // The asserts reject nulls only when assertions are enabled; otherwise a null provider fails
    // later, at get.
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
   * Every call constructs a new request, so the name starts as null each time.
   */
  public NameRequest2 createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new NameRequest2(
            repositoryProvider.get(), executorProvider.get(), postExecutionProvider.get()));
  }

  /**
   * Static form of the constructor, with the same argument order.
   */
  public static Factory<NameRequest2> create(
      MembersInjector<NameRequest2> membersInjector,
      Provider<UserService> repositoryProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> postExecutionProvider) {
    return new NameRequestFactory(
        membersInjector, repositoryProvider, executorProvider, postExecutionProvider);
  }
}
