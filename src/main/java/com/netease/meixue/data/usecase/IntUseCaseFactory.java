/*
 * Creates IntUseCase instances for Dagger by pulling an executor, a scheduler provider and a
 * QaService from their providers, calling the constructor, then handing the new object to the
 * members injector. get delegates to createUseCase, so every call produces a fresh use case, and
 * the static create only forwards to the constructor.
 */
package com.netease.meixue.data.usecase;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.QaService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IntUseCaseFactory implements Factory<IntUseCase> {
  private final MembersInjector<IntUseCase> membersInjector;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  private final Provider<QaService> apiServiceProvider;

  @Override
  public IntUseCase get() {
    return createUseCase();
  }

  public IntUseCaseFactory(
      MembersInjector<IntUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<QaService> apiServiceProvider) {
    // Each assert checks a provider only when assertions are enabled at run time. With them off, a
    // null provider fails later inside createUseCase.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public IntUseCase createUseCase() {
    // The three provider results are passed in the constructor's order: executor, scheduler
    // provider, then service. The members injector still runs afterwards even though the service
    // is already a constructor argument.
    return MembersInjectors.injectMembers(
        membersInjector,
        new IntUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            apiServiceProvider.get()));
  }

  public static Factory<IntUseCase> create(
      MembersInjector<IntUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<QaService> apiServiceProvider) {
    return new IntUseCaseFactory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider, apiServiceProvider);
  }
}
