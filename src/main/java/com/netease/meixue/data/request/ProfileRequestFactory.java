/*
 * Builds PostPublishRequest objects from five dependencies. get delegates to createInstance, which
 * draws one value from each of four providers: TaskExecutor, SchedulerProvider, UserService and
 * AppService. It calls the PostPublishRequest constructor and runs membersInjector over the
 * result. It is the only factory here that supplies an AppService, held as
 * localRepositoryProvider.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.AppService;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfileRequestFactory implements Factory<PostPublishRequest> {
  private final MembersInjector<PostPublishRequest> membersInjector;
  private final Provider<TaskExecutor> executorProvider;
  private final Provider<SchedulerProvider> postExecutionProvider;
  private final Provider<UserService> repositoryProvider;
  /**
   * Supplies the AppService, the fourth and last constructor argument.
   */
  private final Provider<AppService> localRepositoryProvider;

  @Override
  public PostPublishRequest get() {
    // Each get yields a separate PostPublishRequest, because createInstance always calls the
    // constructor.
    return createInstance();
  }

  public ProfileRequestFactory(
      MembersInjector<PostPublishRequest> membersInjector,
      Provider<TaskExecutor> executorProvider,
      Provider<SchedulerProvider> postExecutionProvider,
      Provider<UserService> repositoryProvider,
      Provider<AppService> localRepositoryProvider) {
    // These asserts take effect only when assertions are enabled; otherwise null providers are
    // stored and fail at get.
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
   * MembersInjectors.injectMembers returns for membersInjector and the new instance.
   */
  public PostPublishRequest createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new PostPublishRequest(
            executorProvider.get(),
            postExecutionProvider.get(),
            repositoryProvider.get(),
            localRepositoryProvider.get()));
  }

  /**
   * Returns a new factory from the same five arguments, in the constructor's order.
   */
  public static Factory<PostPublishRequest> create(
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
