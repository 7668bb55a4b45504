/*
 * Builds PostCommentDataUseCase objects for Dagger. Each get obtains a task executor, scheduler
 * provider and user service from its providers, constructs a new use case with them, and applies
 * member injection before returning it.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsRequestFactory implements Factory<PostCommentDataUseCase> {
  private final MembersInjector<PostCommentDataUseCase> membersInjector;

  private final Provider<TaskExecutor> baseProvider;

  private final Provider<SchedulerProvider> paramsProvider;

  private final Provider<UserService> repositoryProvider;

  public SettingsRequestFactory(
      MembersInjector<PostCommentDataUseCase> membersInjector,
      Provider<TaskExecutor> baseProvider,
      Provider<SchedulerProvider> paramsProvider,
      Provider<UserService> repositoryProvider) {
    // The asserts check for null only when assertions are enabled; the fields are stored in any
    // case.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert paramsProvider != null;
    this.paramsProvider = paramsProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostCommentDataUseCase get() {
    return createInstance();
  }

  public PostCommentDataUseCase createInstance() {
    // Arguments go in executor, scheduler provider, user service order, the same order the fields
    // and create use; no instance is cached between calls.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PostCommentDataUseCase(
            baseProvider.get(),
            paramsProvider.get(),
            repositoryProvider.get()));
  }

  /**
   * Static entry point that returns a new factory over the four given inputs.
   */
  public static Factory<PostCommentDataUseCase> create(
      MembersInjector<PostCommentDataUseCase> membersInjector,
      Provider<TaskExecutor> baseProvider,
      Provider<SchedulerProvider> paramsProvider,
      Provider<UserService> repositoryProvider) {
    return new SettingsRequestFactory(
            membersInjector, baseProvider, paramsProvider, repositoryProvider);
  }
}
