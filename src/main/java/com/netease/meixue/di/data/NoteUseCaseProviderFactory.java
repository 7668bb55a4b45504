/*
 * Supplies SearchPageUseCase objects by calling UseCaseModule.provideSearchPageUseCase. It passes
 * a search service, a TaskExecutor and a scheduler provider, each fetched from its own Provider on
 * every call. The module builds a new use case each time, and this class keeps none.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.SearchService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.g.search.SearchPageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoteUseCaseProviderFactory implements Factory<SearchPageUseCase> {
  private final UseCaseModule module;
  private final Provider<SearchService> searchService;
  private final Provider<TaskExecutor> taskExecutor;
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The asserts only run with assertions enabled. Otherwise a null Provider is stored and first
   * fails inside provide().
   */
  public NoteUseCaseProviderFactory(UseCaseModule module, Provider<SearchService> searchService, Provider<TaskExecutor> taskExecutor, Provider<SchedulerProvider> schedulerProvider) {
    assert module != null;
    this.module = module;
    assert searchService != null;
    this.searchService = searchService;
    assert taskExecutor != null;
    this.taskExecutor = taskExecutor;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override public SearchPageUseCase get() {
    return provide();
  }

  /**
   * The executor is the TaskExecutor binding, as the module method's parameter type requires. A
   * null module result makes checkNotNull throw a NullPointerException.
   */
  public SearchPageUseCase provide() {
    return Preconditions.checkNotNull(
        module.provideSearchPageUseCase(searchService.get(), taskExecutor.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator for the component, equivalent to the constructor.
   */
  public static Factory<SearchPageUseCase> create(UseCaseModule module, Provider<SearchService> searchService, Provider<TaskExecutor> taskExecutor, Provider<SchedulerProvider> schedulerProvider) {
    return new NoteUseCaseProviderFactory(module, searchService, taskExecutor, schedulerProvider);
  }
}
