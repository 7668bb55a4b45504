/*
 * Supplies ItemRequest objects. It fetches a RepoService, a TaskExecutor and a scheduler provider
 * from their Providers and passes them to RepositoryModule3.provideFeedTask. That method
 * constructs a new request from exactly those three, so each get() yields a separate request.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.RepoService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.repo.ItemRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedTaskProviderFactory implements Factory<ItemRequest> {
  private final RepositoryModule3 module;
  private final Provider<RepoService> repoService;
  private final Provider<TaskExecutor> taskExecutor;
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The asserts only take effect with assertions enabled. Otherwise a null Provider surfaces
   * later, in provide().
   */
  public FeedTaskProviderFactory(RepositoryModule3 module, Provider<RepoService> repoService, Provider<TaskExecutor> taskExecutor, Provider<SchedulerProvider> schedulerProvider) {
    assert module != null;
    this.module = module;
    assert repoService != null;
    this.repoService = repoService;
    assert taskExecutor != null;
    this.taskExecutor = taskExecutor;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override public ItemRequest get() {
    return provide();
  }

  /**
   * The Providers are resolved anew each call, in argument order. checkNotNull turns a null module
   * result into a NullPointerException.
   */
  public ItemRequest provide() {
    return Preconditions.checkNotNull(
        module.provideFeedTask(repoService.get(), taskExecutor.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator; same as calling the constructor.
   */
  public static Factory<ItemRequest> create(RepositoryModule3 module, Provider<RepoService> repoService, Provider<TaskExecutor> taskExecutor, Provider<SchedulerProvider> schedulerProvider) {
    return new FeedTaskProviderFactory(module, repoService, taskExecutor, schedulerProvider);
  }
}
