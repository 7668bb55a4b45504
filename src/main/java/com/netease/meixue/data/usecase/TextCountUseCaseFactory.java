/*
 * Produces TextCountUseCase objects for Dagger. createUseCase asks the executor, scheduler and
 * service providers for one value each, builds the use case in that constructor order, and lets
 * the members injector process it before returning. get simply calls createUseCase, so no instance
 * is cached, and the static create method wraps the constructor.
 */
package com.netease.meixue.data.usecase;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.QaService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TextCountUseCaseFactory implements Factory<TextCountUseCase> {
  private final MembersInjector<TextCountUseCase> membersInjector;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  private final Provider<QaService> apiServiceProvider;

  @Override
  public TextCountUseCase get() {
    return createUseCase();
  }

  public TextCountUseCaseFactory(
      MembersInjector<TextCountUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<QaService> apiServiceProvider) {
    // Null providers are caught here only with assertions enabled. Otherwise they surface as a
    // NullPointerException on the first createUseCase call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public TextCountUseCase createUseCase() {
    // Because the providers are queried on each call, two use cases share a service or executor
    // only if those bindings hand out the same object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TextCountUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            apiServiceProvider.get()));
  }

  public static Factory<TextCountUseCase> create(
      MembersInjector<TextCountUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<QaService> apiServiceProvider) {
    return new TextCountUseCaseFactory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider, apiServiceProvider);
  }
}
