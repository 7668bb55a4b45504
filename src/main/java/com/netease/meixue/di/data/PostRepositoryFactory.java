/*
 * Adapts UseCaseModule.provideSearchListUseCase to Dagger's Factory interface. On each get() it
 * reads a SearchService, a TaskExecutor and a SchedulerProvider from their Providers and passes
 * them to that module method. The result is not stored, so sharing of instances is decided by the
 * module method and the Providers, not here.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.SearchService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.g.search.SearchListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostRepositoryFactory implements Factory<SearchListUseCase> {
  /**
   * Holds the module that actually constructs the SearchListUseCase.
   */
  private final UseCaseModule module;

  private final Provider<SearchService> dataSourceProvider;

  private final Provider<TaskExecutor> apiServiceProvider;

  private final Provider<SchedulerProvider> databaseHelperProvider;

  public PostRepositoryFactory(
      UseCaseModule module,
      Provider<SearchService> dataSourceProvider,
      Provider<TaskExecutor> apiServiceProvider,
      Provider<SchedulerProvider> databaseHelperProvider) {
    // These checks run only under enabled assertions; otherwise a null argument is accepted and
    // breaks later in provide().
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public SearchListUseCase get() {
    return provide();
  }

  public SearchListUseCase provide() {
    // Providers are queried in parameter order: service, executor, then scheduler provider.
    // Preconditions.checkNotNull rejects a null module result with a NullPointerException carrying
    // the message below.
    return Preconditions.checkNotNull(
        module.provideSearchListUseCase(
            dataSourceProvider.get(), apiServiceProvider.get(), databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchListUseCase> create(
      UseCaseModule module,
      Provider<SearchService> dataSourceProvider,
      Provider<TaskExecutor> apiServiceProvider,
      Provider<SchedulerProvider> databaseHelperProvider) {
    // Plain construction; nothing is read from the Providers at this point.
    return new PostRepositoryFactory(
        module, dataSourceProvider, apiServiceProvider, databaseHelperProvider);
  }
}
