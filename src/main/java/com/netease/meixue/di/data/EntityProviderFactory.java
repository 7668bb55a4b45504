/*
 * Supplies TimeRangeAverageUseCase objects by calling ModelModule.provideReportService. It passes
 * a TaskExecutor, a scheduler provider and a UserRankService, each fetched from its own Provider
 * on every call. This class holds no instance between calls.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.UserRankService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.stat.TimeRangeAverageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntityProviderFactory implements Factory<TimeRangeAverageUseCase> {
  private final ModelModule module;
  private final Provider<TaskExecutor> taskExecutor;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<UserRankService> userRankService;

  /**
   * The asserts only run with assertions enabled. Otherwise a null Provider is stored and fails on
   * the first provide().
   */
  public EntityProviderFactory(ModelModule module, Provider<TaskExecutor> taskExecutor, Provider<SchedulerProvider> schedulerProvider, Provider<UserRankService> userRankService) {
    assert module != null;
    this.module = module;
    assert taskExecutor != null;
    this.taskExecutor = taskExecutor;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert userRankService != null;
    this.userRankService = userRankService;
  }

  @Override public TimeRangeAverageUseCase get() {
    return provide();
  }

  /**
   * Here the service comes last. The module method takes the executor, then the scheduler
   * provider, then the UserRankService, and the get() calls follow that order. A null result makes
   * checkNotNull throw.
   */
  public TimeRangeAverageUseCase provide() {
    return Preconditions.checkNotNull(
        module.provideReportService(taskExecutor.get(), schedulerProvider.get(), userRankService.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator for the component, equivalent to the constructor.
   */
  public static Factory<TimeRangeAverageUseCase> create(ModelModule module, Provider<TaskExecutor> taskExecutor, Provider<SchedulerProvider> schedulerProvider, Provider<UserRankService> userRankService) {
    return new EntityProviderFactory(module, taskExecutor, schedulerProvider, userRankService);
  }
}
