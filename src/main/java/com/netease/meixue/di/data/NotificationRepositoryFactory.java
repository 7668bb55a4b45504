/*
 * Adapts ProfileModule.provideNotificationRepository to Dagger's Factory interface, yielding a
 * SimpleQueryRequest. Each get() draws a TaskExecutor, a SchedulerProvider and a TagService from
 * their Providers, in that order, and forwards them to the module. Nothing is cached, so each
 * get() repeats that work.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.TagService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.query.SimpleQueryRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationRepositoryFactory implements Factory<SimpleQueryRequest> {
  /**
   * The module whose provideNotificationRepository performs the construction.
   */
  private final ProfileModule module;

  private final Provider<TaskExecutor> apiServiceProvider;

  private final Provider<SchedulerProvider> databaseHelperProvider;

  private final Provider<TagService> settingsStoreProvider;

  public NotificationRepositoryFactory(
      ProfileModule module,
      Provider<TaskExecutor> apiServiceProvider,
      Provider<SchedulerProvider> databaseHelperProvider,
      Provider<TagService> settingsStoreProvider) {
    // Enforced only with assertions enabled; when they are off, a null Provider is kept and fails
    // on the first provide().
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
  public SimpleQueryRequest get() {
    return provide();
  }

  public SimpleQueryRequest provide() {
    // The three Provider reads follow the module method's parameter order; a null return from the
    // module is turned into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideNotificationRepository(
            apiServiceProvider.get(), databaseHelperProvider.get(), settingsStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimpleQueryRequest> create(
      ProfileModule module,
      Provider<TaskExecutor> apiServiceProvider,
      Provider<SchedulerProvider> databaseHelperProvider,
      Provider<TagService> settingsStoreProvider) {
    // Only stores the arguments; every Provider read is deferred until get().
    return new NotificationRepositoryFactory(
        module, apiServiceProvider, databaseHelperProvider, settingsStoreProvider);
  }
}
