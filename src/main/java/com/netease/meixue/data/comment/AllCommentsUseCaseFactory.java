/*
 * Builds a new AllCommentsUseCase on every get. It takes the executor and scheduler from the
 * providers for the constructor, then passes the instance through the members injector to fill the
 * repository field. The result is therefore only fully wired when it comes from this factory or
 * from an equivalent injection step.
 */
package com.netease.meixue.data.comment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import javax.inject.Provider;

public final class AllCommentsUseCaseFactory implements Factory<AllCommentsUseCase> {
  private final MembersInjector<AllCommentsUseCase> membersInjector;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  public AllCommentsUseCaseFactory(
      MembersInjector<AllCommentsUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider shows
    // up later as a NullPointerException in createInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public AllCommentsUseCase get() {
    return createInstance();
  }

  /**
   * Construction comes first and injection second; skipping the injector would leave repository
   * null, and createObservable would then fail.
   */
  public AllCommentsUseCase createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new AllCommentsUseCase(
            threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  /**
   * Static entry point that just wraps the constructor with the same three arguments.
   */
  public static Factory<AllCommentsUseCase> create(
      MembersInjector<AllCommentsUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    return new AllCommentsUseCaseFactory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider);
  }
}
