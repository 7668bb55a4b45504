/*
 * Builds IntStringRequest objects for injection. get hands off to createInstance, which asks each
 * provider for a value and creates the request with executor, scheduler and repository, in the
 * order its constructor declares. It lets membersInjector act on the request before returning it.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IntStringRequestFactory implements Factory<IntStringRequest> {
  private final MembersInjector<IntStringRequest> membersInjector;
  private final Provider<TaskExecutor> executorProvider;
  private final Provider<SchedulerProvider> postExecutionProvider;
  private final Provider<UserService> repositoryProvider;

  @Override
  public IntStringRequest get() {
    return createInstance();
  }

  public IntStringRequestFactory(
      MembersInjector<IntStringRequest> membersInjector,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> postExecutionProvider,
      Provider<UserService> repositoryProvider) {
    // These null checks depend on JVM assertions being enabled; without them, nothing is rejected
    // here.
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
   * Builds a new request on each call, so type and label start at 0 and null and do not carry over
   * between instances.
   */
  public IntStringRequest createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new IntStringRequest(
            executorProvider.get(), postExecutionProvider.get(), repositoryProvider.get()));
  }

  /**
   * Returns a new factory holding the given providers, the same as the constructor.
   */
  public static Factory<IntStringRequest> create(
      MembersInjector<IntStringRequest> membersInjector,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> postExecutionProvider,
      Provider<UserService> repositoryProvider) {
    return new IntStringRequestFactory(
        membersInjector, executorProvider, postExecutionProvider, repositoryProvider);
  }
}
