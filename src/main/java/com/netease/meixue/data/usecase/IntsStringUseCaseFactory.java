/*
 * Builds IntsStringUseCase instances for Dagger. Each call fetches a QaService, a TaskExecutor and
 * a SchedulerProvider from their providers, constructs the use case with them, and then runs the
 * members injector on it. get and createUseCase follow the same path and return a new instance
 * each time, and create is a static shorthand for the constructor.
 */
package com.netease.meixue.data.usecase;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.QaService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IntsStringUseCaseFactory implements Factory<IntsStringUseCase> {
  private final MembersInjector<IntsStringUseCase> membersInjector;

  private final Provider<QaService> apiServiceProvider;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  @Override
  public IntsStringUseCase get() {
    return createUseCase();
  }

  public IntsStringUseCaseFactory(
      MembersInjector<IntsStringUseCase> membersInjector,
      Provider<QaService> apiServiceProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    // The null checks are asserts, so they only act when the JVM enables assertions.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  public IntsStringUseCase createUseCase() {
    // Argument order follows the use case constructor, service first.
    // MembersInjectors.injectMembers returns the instance after injecting it, so the result is the
    // object just built.
    return MembersInjectors.injectMembers(
        membersInjector,
        new IntsStringUseCase(
            apiServiceProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  public static Factory<IntsStringUseCase> create(
      MembersInjector<IntsStringUseCase> membersInjector,
      Provider<QaService> apiServiceProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    return new IntsStringUseCaseFactory(
        membersInjector, apiServiceProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
