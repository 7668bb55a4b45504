package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.AppService;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.a.c_2;
import dagger.a.e_2;

import javax.inject.Provider;

/**
 * Builds a new PostPublishRequest on every get(). Nothing is cached, and each of the four
 * providers is queried once per build.
 */
public final class ProfileRequestFactory implements c_2<PostPublishRequest> {
  private final MembersInjector<PostPublishRequest> membersInjector;
  private final Provider<TaskExecutor> executorProvider;
  private final Provider<SchedulerProvider> postExecutionProvider;
  private final Provider<UserService> repositoryProvider;
  private final Provider<AppService> localRepositoryProvider;

  @Override
  public PostPublishRequest get() {
    return createInstance();
  }

  public ProfileRequestFactory(
      MembersInjector<PostPublishRequest> membersInjector,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> postExecutionProvider,
      Provider<UserService> repositoryProvider,
      Provider<AppService> localRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails with NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert postExecutionProvider != null;
    this.postExecutionProvider = postExecutionProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  /**
   * Arguments go in executor, scheduler, UserService, AppService order. Callers receive whatever
   * e_2.a returns for membersInjector and the new instance.
   */
  public PostPublishRequest createInstance() {
    return e_2.a(
        membersInjector,
        new PostPublishRequest(
            executorProvider.get(),
            postExecutionProvider.get(),
            repositoryProvider.get(),
            localRepositoryProvider.get()));
  }

  public static c_2<PostPublishRequest> create(
      MembersInjector<PostPublishRequest> membersInjector,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> postExecutionProvider,
      Provider<UserService> repositoryProvider,
      Provider<AppService> localRepositoryProvider) {
    return new ProfileRequestFactory(
        membersInjector,
        executorProvider,
        postExecutionProvider,
        repositoryProvider,
        localRepositoryProvider);
  }
}
