/*
 * Supplies SearchHotUseCase through HistoryModule.provideSearchHotUseCase, handing it a
 * TaskExecutor, a SchedulerProvider and an EvaluationService read from the stored providers on
 * every call. The module constructs a new use case each time, so two gets give two separate
 * objects. Whether those objects share their executor, scheduler or service depends on how those
 * providers are scoped.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.EvaluationService;
import com.netease.meixue.data.search.SearchHotUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSearchHotUseCaseFactory implements Factory<SearchHotUseCase> {
  private final HistoryModule module;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<EvaluationService> evaluationServiceProvider;

  public ProvideSearchHotUseCaseFactory(
      HistoryModule module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<EvaluationService> evaluationServiceProvider) {
    // These asserts only check when assertions are enabled. Otherwise a null provider is accepted
    // and fails with a NullPointerException when get runs.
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
  public SearchHotUseCase get() {
    return provideSearchHotUseCase();
  }

  public SearchHotUseCase provideSearchHotUseCase() {
    // The arguments match the module method's executor, scheduler, service parameter order. A null
    // result raises an exception with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideSearchHotUseCase(
            taskExecutorProvider.get(), this.schedulerProviderProvider.get(), evaluationServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchHotUseCase> create(
      HistoryModule module,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<EvaluationService> evaluationServiceProvider) {
    return new ProvideSearchHotUseCaseFactory(
        module, taskExecutorProvider, schedulerProviderProvider, evaluationServiceProvider);
  }
}
