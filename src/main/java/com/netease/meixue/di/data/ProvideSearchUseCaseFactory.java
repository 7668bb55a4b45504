/*
 * Builds SearchUseCase instances for injection. Each get reads a TaskExecutor, a SchedulerProvider
 * and an EvaluationService from its providers and passes them to
 * HistoryModule.provideSearchUseCase, which returns a newly constructed use case. So every get
 * produces a distinct SearchUseCase. The factory itself only holds the module and the three
 * providers given at construction.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.EvaluationService;
import com.netease.meixue.data.search.SearchUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSearchUseCaseFactory implements Factory<SearchUseCase> {
  private final HistoryModule module;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<EvaluationService> evaluationServiceProvider;

  public ProvideSearchUseCaseFactory(
      HistoryModule module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<EvaluationService> evaluationServiceProvider) {
    // The asserts are active only with assertions enabled. When disabled, a null provider passes
    // and fails later, inside get.
    assert module != null;
    this.module = module;
    assert taskExecutorProvider != null;
    this.taskExecutorProvider = taskExecutorProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert evaluationServiceProvider != null;
    this.evaluationServiceProvider = evaluationServiceProvider;
  }

  @Override
  public SearchUseCase get() {
    return provideSearchUseCase();
  }

  public SearchUseCase provideSearchUseCase() {
    // Every call re-reads the three providers in executor, scheduler, service order. A null module
    // result is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSearchUseCase(
            taskExecutorProvider.get(), this.schedulerProviderProvider.get(), evaluationServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchUseCase> create(
      HistoryModule module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<EvaluationService> evaluationServiceProvider) {
    return new ProvideSearchUseCaseFactory(
        module, taskExecutorProvider, schedulerProviderProvider, evaluationServiceProvider);
  }
}
