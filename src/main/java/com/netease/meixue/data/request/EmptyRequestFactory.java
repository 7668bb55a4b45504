/*
 * Creates EmptyRequest objects on demand. get calls createInstance, which fetches a TaskExecutor,
 * a SchedulerProvider and a UserService from its providers in that order. It then constructs the
 * request and lets membersInjector process it before returning it.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EmptyRequestFactory implements Factory<EmptyRequest> {
  private final MembersInjector<EmptyRequest> membersInjector;
  private final Provider<TaskExecutor> executorProvider;
  private final Provider<SchedulerProvider> postExecutionProvider;
  private final Provider<UserService> repositoryProvider;

  @Override
  public EmptyRequest get() {
    // Nothing is cached: each get builds a distinct EmptyRequest, though the services inside may
    // be shared, depending on how the providers are scoped.
    return createInstance();
  }

  public EmptyRequestFactory(
      MembersInjector<EmptyRequest> membersInjector,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> postExecutionProvider,
      Provider<UserService> repositoryProvider) {
    // Each assert has no effect unless assertions are enabled at runtime, so in normal runs a null
    // provider is accepted here.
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
   * The order is executor, scheduler, repository, following the EmptyRequest constructor. The
   * result of MembersInjectors.injectMembers is returned.
   */
  public EmptyRequest createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new EmptyRequest(
            executorProvider.get(), postExecutionProvider.get(), repositoryProvider.get()));
  }

  /**
   * Convenience method, equivalent to calling the constructor with the same arguments.
   */
  public static Factory<EmptyRequest> create(
      MembersInjector<EmptyRequest> membersInjector,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> postExecutionProvider,
      Provider<UserService> repositoryProvider) {
    return new EmptyRequestFactory(
        membersInjector, executorProvider, postExecutionProvider, repositoryProvider);
  }
}
