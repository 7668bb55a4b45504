/*
 * Creates TextIntsUseCase instances for Dagger by reading a QaService, a TaskExecutor and a
 * SchedulerProvider from their providers, calling the constructor with them in that order, and
 * then applying the members injector. get reuses createUseCase, so each request yields a new use
 * case, and create is a static form of the constructor.
 */
package com.netease.meixue.data.usecase;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.QaService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TextIntsUseCaseFactory implements Factory<TextIntsUseCase> {
  private final MembersInjector<TextIntsUseCase> membersInjector;

  private final Provider<QaService> apiServiceProvider;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  @Override
  public TextIntsUseCase get() {
    return createUseCase();
  }

  public TextIntsUseCaseFactory(
      MembersInjector<TextIntsUseCase> membersInjector,
      Provider<QaService> apiServiceProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    // Each assert guards one argument only when assertions are on. A null provider otherwise goes
    // unnoticed until createUseCase calls get on it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  public TextIntsUseCase createUseCase() {
    // Swapping the provider calls would not compile, since the three constructor parameter types
    // all differ.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TextIntsUseCase(
            apiServiceProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  public static Factory<TextIntsUseCase> create(
      MembersInjector<TextIntsUseCase> membersInjector,
      Provider<QaService> apiServiceProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    return new TextIntsUseCaseFactory(
        membersInjector, apiServiceProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
