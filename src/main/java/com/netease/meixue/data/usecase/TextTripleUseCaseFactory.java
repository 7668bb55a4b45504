/*
 * Builds TextTripleUseCase objects for Dagger. createUseCase pulls a QaService, a TaskExecutor and
 * a SchedulerProvider from their providers, constructs the use case with them, and runs the
 * members injector on the result before returning it. get delegates to createUseCase, so each call
 * yields a new instance, and create is a static shortcut to the constructor.
 */
package com.netease.meixue.data.usecase;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.QaService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TextTripleUseCaseFactory implements Factory<TextTripleUseCase> {
  private final MembersInjector<TextTripleUseCase> membersInjector;

  private final Provider<QaService> apiServiceProvider;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  @Override
  public TextTripleUseCase get() {
    return createUseCase();
  }

  public TextTripleUseCaseFactory(
      MembersInjector<TextTripleUseCase> membersInjector,
      Provider<QaService> apiServiceProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    // The asserts only fire with assertions enabled. With them off, a null provider is stored and
    // fails on its first get call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  public TextTripleUseCase createUseCase() {
    // The new use case holds no query, item or quality yet, so callers must use its setters before
    // its createObservable runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TextTripleUseCase(
            apiServiceProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  public static Factory<TextTripleUseCase> create(
      MembersInjector<TextTripleUseCase> membersInjector,
      Provider<QaService> apiServiceProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    return new TextTripleUseCaseFactory(
        membersInjector, apiServiceProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
