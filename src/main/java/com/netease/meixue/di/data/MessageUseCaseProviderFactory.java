/*
 * Supplies SearchHistoryUseCase objects by calling UseCaseModule.provideSearchHistoryUseCase. It
 * passes a search service, a MainThreadExecutor and a scheduler provider, each taken from its own
 * Provider. The module creates a new use case per call and nothing is cached here, so every get()
 * returns a fresh one.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.SearchService;
import com.netease.meixue.data.executor.MainThreadExecutor;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.g.search.SearchHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageUseCaseProviderFactory implements Factory<SearchHistoryUseCase> {
  private final UseCaseModule module;
  private final Provider<SearchService> searchService;
  private final Provider<MainThreadExecutor> mainThreadExecutor;
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * These null checks only fire with assertions enabled. Otherwise a null Provider shows up as a
   * NullPointerException in provide().
   */
  public MessageUseCaseProviderFactory(UseCaseModule module, Provider<SearchService> searchService, Provider<MainThreadExecutor> mainThreadExecutor, Provider<SchedulerProvider> schedulerProvider) {
    assert module != null;
    this.module = module;
    assert searchService != null;
    this.searchService = searchService;
    assert mainThreadExecutor != null;
    this.mainThreadExecutor = mainThreadExecutor;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override public SearchHistoryUseCase get() {
    return provide();
  }

  /**
   * The Providers are resolved on every call, left to right. A null return from the module is
   * rejected by checkNotNull with this message.
   */
  public SearchHistoryUseCase provide() {
    return Preconditions.checkNotNull(
        module.provideSearchHistoryUseCase(searchService.get(), mainThreadExecutor.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator for the component, equivalent to the constructor.
   */
  public static Factory<SearchHistoryUseCase> create(UseCaseModule module, Provider<SearchService> searchService, Provider<MainThreadExecutor> mainThreadExecutor, Provider<SchedulerProvider> schedulerProvider) {
    return new MessageUseCaseProviderFactory(module, searchService, mainThreadExecutor, schedulerProvider);
  }
}
