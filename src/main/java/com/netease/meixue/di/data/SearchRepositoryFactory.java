/*
 * Adapts NoteDataSourceModule.provideSearchRepository to Dagger's Factory interface so that a
 * ResourceRequest can be built on demand. Each get() reads a ShareService, a TaskExecutor and a
 * SchedulerProvider in that order; the module then moves the service to the last position for
 * ResourceRequest's constructor. No instance is cached here.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.ShareService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.g.share.ResourceRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchRepositoryFactory implements Factory<ResourceRequest> {
  /**
   * The module whose provideSearchRepository performs the construction and argument reordering.
   */
  private final NoteDataSourceModule module;

  private final Provider<ShareService> noteDataSourceProvider;

  private final Provider<TaskExecutor> apiServiceProvider;

  private final Provider<SchedulerProvider> databaseHelperProvider;

  public SearchRepositoryFactory(
      NoteDataSourceModule module,
      Provider<ShareService> noteDataSourceProvider,
      Provider<TaskExecutor> apiServiceProvider,
      Provider<SchedulerProvider> databaseHelperProvider) {
    // Evaluated only with assertions enabled; otherwise a null Provider is stored and fails when
    // provide() runs.
    assert module != null;
    this.module = module;
    assert noteDataSourceProvider != null;
    this.noteDataSourceProvider = noteDataSourceProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public ResourceRequest get() {
    return provide();
  }

  public ResourceRequest provide() {
    // The ShareService is read first, matching the module method's signature rather than
    // ResourceRequest's constructor; a null module result becomes a NullPointerException carrying
    // the message below.
    return Preconditions.checkNotNull(
        module.provideSearchRepository(
            noteDataSourceProvider.get(), apiServiceProvider.get(), databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResourceRequest> create(
      NoteDataSourceModule module,
      Provider<ShareService> noteDataSourceProvider,
      Provider<TaskExecutor> apiServiceProvider,
      Provider<SchedulerProvider> databaseHelperProvider) {
    // Only packages the arguments; the Providers are read later, in get().
    return new SearchRepositoryFactory(
        module, noteDataSourceProvider, apiServiceProvider, databaseHelperProvider);
  }
}
