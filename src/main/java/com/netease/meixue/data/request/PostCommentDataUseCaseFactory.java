/*
 * Dagger factory that holds three providers and a members injector. get() pulls an executor, a
 * scheduler provider and a UserService from the providers and constructs the use case. It then
 * runs the members injector on that use case before returning it. create() is the static entry
 * point that the component calls.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new PostCommentDataUseCase on every get(), so each caller holds its own comment.
 */
public final class PostCommentDataUseCaseFactory implements Factory<PostCommentDataUseCase> {
  private final MembersInjector<PostCommentDataUseCase> membersInjector;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserService> repositoryProvider;

  public PostCommentDataUseCaseFactory(
      MembersInjector<PostCommentDataUseCase> membersInjector,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserService> repositoryProvider) {
    // Java asserts run only with -ea; without that flag a null is stored here and fails later,
    // inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert taskExecutorProvider != null;
    this.taskExecutorProvider = taskExecutorProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostCommentDataUseCase get() {
    // The constructor arguments are fetched left to right (executor, scheduler, repository), and
    // each provider is asked once per call. Members are injected only after construction, so the
    // constructor cannot see any injected field.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PostCommentDataUseCase(
            taskExecutorProvider.get(), schedulerProvider.get(), repositoryProvider.get()));
  }

  public static Factory<PostCommentDataUseCase> create(
      MembersInjector<PostCommentDataUseCase> membersInjector,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserService> repositoryProvider) {
    return new PostCommentDataUseCaseFactory(
        membersInjector, taskExecutorProvider, schedulerProvider, repositoryProvider);
  }
}
