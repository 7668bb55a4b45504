/*
 * Supplies RepoPublishRequest objects. It fetches a RepoService, a TaskExecutor and a scheduler
 * provider from their Providers and passes them to RepositoryModule3.provideBannerTask, which
 * builds a new request from them. No instance is kept, so each get() returns a new one.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.RepoService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.repo.RepoPublishRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BannerTaskProviderFactory implements Factory<RepoPublishRequest> {
  private final RepositoryModule3 module;
  private final Provider<RepoService> repoService;
  private final Provider<TaskExecutor> taskExecutor;
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Null checks here act only with assertions enabled. Without them, a null Provider fails later,
   * in provide().
   */
  public BannerTaskProviderFactory(RepositoryModule3 module, Provider<RepoService> repoService, Provider<TaskExecutor> taskExecutor, Provider<SchedulerProvider> schedulerProvider) {
    assert module != null;
    this.module = module;
    assert repoService != null;
    this.repoService = repoService;
    assert taskExecutor != null;
    this.taskExecutor = taskExecutor;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override public RepoPublishRequest get() {
    return provide();
  }

  /**
   * Dependencies are fetched again on every call, in argument order. checkNotNull turns a null
   * module result into a NullPointerException.
   */
  public RepoPublishRequest provide() {
    return Preconditions.checkNotNull(
        module.provideBannerTask(repoService.get(), taskExecutor.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator for the component, equivalent to the constructor.
   */
  public static Factory<RepoPublishRequest> create(RepositoryModule3 module, Provider<RepoService> repoService, Provider<TaskExecutor> taskExecutor, Provider<SchedulerProvider> schedulerProvider) {
    return new BannerTaskProviderFactory(module, repoService, taskExecutor, schedulerProvider);
  }
}
