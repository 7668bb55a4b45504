/*
 * Supplies RepoCommentsRequest objects. It is the only repository factory here that takes both a
 * RepoService and a CommentService, along with a TaskExecutor and a scheduler provider. All four
 * go to RepositoryModule3.provideRepoCommentsTask. That method also applies the module's baseUrl,
 * tokenKey and apiHost fields, read when each request is built.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.api2.RepoService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.repo.RepoCommentsRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoCommentsTaskProviderFactory implements Factory<RepoCommentsRequest> {
  private final RepositoryModule3 module;
  private final Provider<RepoService> repoService;
  private final Provider<CommentService> commentService;
  private final Provider<TaskExecutor> taskExecutor;
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Each assert checks one Provider, but only with assertions enabled. Otherwise a null Provider
   * fails later, in provide().
   */
  public RepoCommentsTaskProviderFactory(RepositoryModule3 module, Provider<RepoService> repoService, Provider<CommentService> commentService, Provider<TaskExecutor> taskExecutor, Provider<SchedulerProvider> schedulerProvider) {
    assert module != null;
    this.module = module;
    assert repoService != null;
    this.repoService = repoService;
    assert commentService != null;
    this.commentService = commentService;
    assert taskExecutor != null;
    this.taskExecutor = taskExecutor;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override public RepoCommentsRequest get() {
    return provide();
  }

  /**
   * The four Provider.get() calls run left to right, matching the module method's parameter order:
   * repo service, comment service, executor, scheduler provider. A null result makes checkNotNull
   * throw.
   */
  public RepoCommentsRequest provide() {
    return Preconditions.checkNotNull(
        module.provideRepoCommentsTask(repoService.get(), commentService.get(), taskExecutor.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator; same as the constructor.
   */
  public static Factory<RepoCommentsRequest> create(RepositoryModule3 module, Provider<RepoService> repoService, Provider<CommentService> commentService, Provider<TaskExecutor> taskExecutor, Provider<SchedulerProvider> schedulerProvider) {
    return new RepoCommentsTaskProviderFactory(module, repoService, commentService, taskExecutor, schedulerProvider);
  }
}
