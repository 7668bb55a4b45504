/*
 * Supplies QueryPageRequest objects through RepositoryModule3.provideHistoryTask. It passes a
 * RepoService, a TaskExecutor and a scheduler provider, each taken from its own Provider. The
 * module builds a new request per call and none is cached here, so every get() returns a fresh
 * one.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.RepoService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.repo.QueryPageRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryTaskProviderFactory implements Factory<QueryPageRequest> {
  private final RepositoryModule3 module;
  private final Provider<RepoService> repoService;
  private final Provider<TaskExecutor> taskExecutor;
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The null checks act only with assertions enabled. Without them, a null Provider fails on the
   * first provide().
   */
  public HistoryTaskProviderFactory(RepositoryModule3 module, Provider<RepoService> repoService, Provider<TaskExecutor> taskExecutor, Provider<SchedulerProvider> schedulerProvider) {
    assert module != null;
    this.module = module;
    assert repoService != null;
    this.repoService = repoService;
    assert taskExecutor != null;
    this.taskExecutor = taskExecutor;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override public QueryPageRequest get() {
    return provide();
  }

  /**
   * The dependencies are fetched on every call, left to right. checkNotNull rejects a null module
   * result with this message.
   */
  public QueryPageRequest provide() {
    return Preconditions.checkNotNull(
        module.provideHistoryTask(repoService.get(), taskExecutor.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator for the component, equivalent to the constructor.
   */
  public static Factory<QueryPageRequest> create(RepositoryModule3 module, Provider<RepoService> repoService, Provider<TaskExecutor> taskExecutor, Provider<SchedulerProvider> schedulerProvider) {
    return new HistoryTaskProviderFactory(module, repoService, taskExecutor, schedulerProvider);
  }
}
