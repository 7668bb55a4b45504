/*
 * Supplies KeywordRequest instances. get forwards to createInstance, which pulls a UserService, a
 * TaskExecutor and a SchedulerProvider from its providers. It constructs the request with the
 * repository first and lets membersInjector process it before returning it.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KeywordRequestFactory implements Factory<KeywordRequest> {
  private final MembersInjector<KeywordRequest> membersInjector;
  private final Provider<UserService> repositoryProvider;
  private final Provider<TaskExecutor> executorProvider;
  private final Provider<SchedulerProvider> postExecutionProvider;

  @Override
  public KeywordRequest get() {
    return createInstance();
  }

  public KeywordRequestFactory(
      MembersInjector<KeywordRequest> membersInjector,
      Provider<UserService> repositoryProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> postExecutionProvider) {
    // These asserts reject null providers only when assertions are enabled; otherwise the null is
    // stored and a NullPointerException appears at get.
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
   * Each call builds a separate request, so a keyword set on one is not seen by the next.
   */
  public KeywordRequest createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new KeywordRequest(
            repositoryProvider.get(), executorProvider.get(), postExecutionProvider.get()));
  }

  /**
   * Static wrapper around the constructor, with the same argument order.
   */
  public static Factory<KeywordRequest> create(
      MembersInjector<KeywordRequest> membersInjector,
      Provider<UserService> repositoryProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> postExecutionProvider) {
    return new KeywordRequestFactory(
        membersInjector, repositoryProvider, executorProvider, postExecutionProvider);
  }
}
