/*
 * Provides TextUseCase instances to Dagger. createUseCase fetches a QaService, a TaskExecutor and
 * a SchedulerProvider from their providers, builds the use case with them in that order, and hands
 * it to the members injector, which returns the same object. get forwards to createUseCase, so
 * nothing is cached, and create is a static wrapper for the constructor.
 */
package com.netease.meixue.data.usecase;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.QaService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TextUseCaseFactory implements Factory<TextUseCase> {
  private final MembersInjector<TextUseCase> membersInjector;

  private final Provider<QaService> apiServiceProvider;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  @Override
  public TextUseCase get() {
    return createUseCase();
  }

  public TextUseCaseFactory(
      MembersInjector<TextUseCase> membersInjector,
      Provider<QaService> apiServiceProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  public TextUseCase createUseCase() {
    // Each call asks every provider again, so how many use cases share one service or executor
    // depends on those bindings.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TextUseCase(
            apiServiceProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  public static Factory<TextUseCase> create(
      MembersInjector<TextUseCase> membersInjector,
      Provider<QaService> apiServiceProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    return new TextUseCaseFactory(
        membersInjector, apiServiceProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
