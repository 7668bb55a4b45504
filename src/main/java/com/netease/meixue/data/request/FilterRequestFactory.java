/*
 * Provides FilterRequest instances. get forwards to createInstance, which draws a UserService, a
 * TaskExecutor and a SchedulerProvider from the stored providers. It constructs the request in
 * that order and runs membersInjector on it before returning it.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FilterRequestFactory implements Factory<FilterRequest> {
  private final MembersInjector<FilterRequest> membersInjector;
  private final Provider<UserService> repositoryProvider;
  private final Provider<TaskExecutor> executorProvider;
  /**
   * Supplies the SchedulerProvider, the request constructor's last argument.
   */
  private final Provider<SchedulerProvider> postExecutionProvider;

  @Override
  public FilterRequest get() {
    return createInstance();
  }

  public FilterRequestFactory(
      MembersInjector<FilterRequest> membersInjector,
      Provider<UserService> repositoryProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> postExecutionProvider) {
    // These assertions fire only when the JVM enables assertions; otherwise null providers are
    // stored without complaint.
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
   * Builds a fresh FilterRequest on each call, so its filter fields start at null and false.
   */
  public FilterRequest createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new FilterRequest(
            repositoryProvider.get(), executorProvider.get(), postExecutionProvider.get()));
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static Factory<FilterRequest> create(
      MembersInjector<FilterRequest> membersInjector,
      Provider<UserService> repositoryProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> postExecutionProvider) {
    return new FilterRequestFactory(
        membersInjector, repositoryProvider, executorProvider, postExecutionProvider);
  }
}
