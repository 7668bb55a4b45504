/*
 * Adapts ProfileModule.provideFollowRepository to Dagger's Factory interface so that a
 * TagContentRequest can be requested on demand. Each get() pulls a TaskExecutor, a
 * SchedulerProvider and a TagService from their Providers and hands them to the module. No result
 * is stored, so repeated calls reach the module again each time.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.TagService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.query.TagContentRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowRepositoryFactory implements Factory<TagContentRequest> {
  /**
   * Holds the module whose method builds the TagContentRequest.
   */
  private final ProfileModule module;

  private final Provider<TaskExecutor> apiServiceProvider;

  private final Provider<SchedulerProvider> databaseHelperProvider;

  private final Provider<TagService> settingsStoreProvider;

  public FollowRepositoryFactory(
      ProfileModule module,
      Provider<TaskExecutor> apiServiceProvider,
      Provider<SchedulerProvider> databaseHelperProvider,
      Provider<TagService> settingsStoreProvider) {
    // Checked only when assertions are enabled; otherwise a null argument surfaces as a
    // NullPointerException on the first provide().
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
    assert settingsStoreProvider != null;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  @Override
  public TagContentRequest get() {
    return provide();
  }

  public TagContentRequest provide() {
    // Argument order is executor, scheduler provider, then TagService, matching
    // provideFollowRepository; Preconditions.checkNotNull throws a NullPointerException with the
    // message below if the module returns null.
    return Preconditions.checkNotNull(
        module.provideFollowRepository(
            apiServiceProvider.get(), databaseHelperProvider.get(), settingsStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagContentRequest> create(
      ProfileModule module,
      Provider<TaskExecutor> apiServiceProvider,
      Provider<SchedulerProvider> databaseHelperProvider,
      Provider<TagService> settingsStoreProvider) {
    // Builds the factory without reading any Provider yet.
    return new FollowRepositoryFactory(
        module, apiServiceProvider, databaseHelperProvider, settingsStoreProvider);
  }
}
