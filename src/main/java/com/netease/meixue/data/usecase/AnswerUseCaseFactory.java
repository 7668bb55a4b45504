/*
 * Builds AnswerUseCase instances for Dagger. Each request pulls a TaskExecutor and a
 * SchedulerProvider from their providers, constructs the use case, then runs the members injector
 * to fill its injected field. get and createUseCase share that path, and the static create is only
 * a shorthand for the constructor.
 */
package com.netease.meixue.data.usecase;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AnswerUseCaseFactory implements Factory<AnswerUseCase> {
  private final MembersInjector<AnswerUseCase> membersInjector;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  @Override
  public AnswerUseCase get() {
    return createUseCase();
  }

  public AnswerUseCaseFactory(
      MembersInjector<AnswerUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    // The asserts reject null arguments only when the JVM runs with assertions enabled. Otherwise
    // a null reaches the fields and fails later in createUseCase.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Injection has to follow construction because the service field is not a constructor argument.
   * MembersInjectors.injectMembers returns the same instance it was given.
   */
  public AnswerUseCase createUseCase() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new AnswerUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  public static Factory<AnswerUseCase> create(
      MembersInjector<AnswerUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    return new AnswerUseCaseFactory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider);
  }
}
