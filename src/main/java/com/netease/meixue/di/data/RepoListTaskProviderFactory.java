/*
 * Supplies the unqualified MediaQueryRequest binding through
 * RepositoryModule3.provideRepoListTask. It passes a RepoService, a TaskExecutor and a scheduler
 * provider, each fetched from its own Provider. The module builds a new request per call, with its
 * keyword set from cacheDir.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.RepoService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.repo.MediaQueryRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoListTaskProviderFactory implements Factory<MediaQueryRequest> {
  private final RepositoryModule3 module;
  private final Provider<RepoService> repoService;
  private final Provider<TaskExecutor> taskExecutor;
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The null checks act only with assertions enabled. Without them, a null Provider fails on the
   * first provide().
   */
  public RepoListTaskProviderFactory(RepositoryModule3 module, Provider<RepoService> repoService, Provider<TaskExecutor> taskExecutor, Provider<SchedulerProvider> schedulerProvider) {
    assert module != null;
    this.module = module;
    assert repoService != null;
    this.repoService = repoService;
    assert taskExecutor != null;
    this.taskExecutor = taskExecutor;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override public MediaQueryRequest get() {
    return provide();
  }

  /**
   * The dependencies are resolved on every call, in argument order. checkNotNull rejects a null
   * module result with a NullPointerException.
   */
  public MediaQueryRequest provide() {
    return Preconditions.checkNotNull(
        module.provideRepoListTask(repoService.get(), taskExecutor.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator for the component, equivalent to the constructor.
   */
  public static Factory<MediaQueryRequest> create(RepositoryModule3 module, Provider<RepoService> repoService, Provider<TaskExecutor> taskExecutor, Provider<SchedulerProvider> schedulerProvider) {
    return new RepoListTaskProviderFactory(module, repoService, taskExecutor, schedulerProvider);
  }
}
