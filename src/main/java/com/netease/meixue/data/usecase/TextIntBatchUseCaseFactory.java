/*
 * Supplies TextIntBatchUseCase instances to Dagger. Each createUseCase call takes a QaService, a
 * TaskExecutor and a SchedulerProvider from their providers, constructs the use case with the
 * service first, and then passes it through the members injector. get forwards to createUseCase,
 * so every call returns a new object, and create is a static wrapper around the constructor.
 */
package com.netease.meixue.data.usecase;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.QaService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TextIntBatchUseCaseFactory implements Factory<TextIntBatchUseCase> {
  private final MembersInjector<TextIntBatchUseCase> membersInjector;

  private final Provider<QaService> apiServiceProvider;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  @Override
  public TextIntBatchUseCase get() {
    return createUseCase();
  }

  public TextIntBatchUseCaseFactory(
      MembersInjector<TextIntBatchUseCase> membersInjector,
      Provider<QaService> apiServiceProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    // These asserts do nothing unless assertions are enabled, so callers cannot rely on them to
    // reject nulls.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  public TextIntBatchUseCase createUseCase() {
    // The injector runs after construction, and the instance it returns is the one handed back to
    // the caller.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TextIntBatchUseCase(
            apiServiceProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  public static Factory<TextIntBatchUseCase> create(
      MembersInjector<TextIntBatchUseCase> membersInjector,
      Provider<QaService> apiServiceProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    return new TextIntBatchUseCaseFactory(
        membersInjector, apiServiceProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
