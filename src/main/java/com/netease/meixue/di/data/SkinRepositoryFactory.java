/*
 * Adapts ActionModule.provideSkinRepository to Dagger's Factory interface, yielding an
 * AppSettingUseCase. Each get() reads a TaskExecutor, a SchedulerProvider and an AppService, in
 * that order, and forwards them to the module. Because nothing is stored, every get() goes through
 * the module again.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.AppService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.app.AppSettingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SkinRepositoryFactory implements Factory<AppSettingUseCase> {
  /**
   * Holds the module that builds each AppSettingUseCase.
   */
  private final ActionModule module;

  private final Provider<TaskExecutor> apiServiceProvider;

  private final Provider<SchedulerProvider> databaseHelperProvider;

  /**
   * Supplies the AppService, which the module names cacheSource and passes last.
   */
  private final Provider<AppService> cacheSourceProvider;

  public SkinRepositoryFactory(
      ActionModule module,
      Provider<TaskExecutor> apiServiceProvider,
      Provider<SchedulerProvider> databaseHelperProvider,
      Provider<AppService> cacheSourceProvider) {
    // Checked only when assertions are enabled; otherwise a null argument causes a
    // NullPointerException in provide().
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
    assert cacheSourceProvider != null;
    this.cacheSourceProvider = cacheSourceProvider;
  }

  @Override
  public AppSettingUseCase get() {
    return provide();
  }

  public AppSettingUseCase provide() {
    // The Provider read order matches provideSkinRepository's parameters, with the AppService
    // last; a null module result is rejected with the message below.
    return Preconditions.checkNotNull(
        module.provideSkinRepository(
            apiServiceProvider.get(), databaseHelperProvider.get(), cacheSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppSettingUseCase> create(
      ActionModule module,
      Provider<TaskExecutor> apiServiceProvider,
      Provider<SchedulerProvider> databaseHelperProvider,
      Provider<AppService> cacheSourceProvider) {
    // Construction only; no Provider is queried until get().
    return new SkinRepositoryFactory(
        module, apiServiceProvider, databaseHelperProvider, cacheSourceProvider);
  }
}
