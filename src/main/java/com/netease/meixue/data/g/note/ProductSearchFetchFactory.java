/*
 * Supplies ProductSearchFetch instances to Dagger by combining constructor injection with a
 * members-injection pass. newInstance takes a NoteService, a TaskExecutor and a SchedulerProvider
 * from the stored providers, and get forwards to it. No instance is retained, so each get yields a
 * separate request whose keyword, category and paging fields start at their defaults.
 */
package com.netease.meixue.data.g.note;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.NoteService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductSearchFetchFactory implements dagger.internal.Factory<ProductSearchFetch> {
  private final MembersInjector<ProductSearchFetch> membersInjector;
  private final Provider<NoteService> repositoryProvider;
  private final Provider<TaskExecutor> threadExecutorProvider;
  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  public ProductSearchFetchFactory(MembersInjector<ProductSearchFetch> membersInjector, Provider<NoteService> repositoryProvider, Provider<TaskExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {  
    // Evaluated only with assertions enabled. Without them a null provider is kept, and the
    // NullPointerException appears inside newInstance rather than at construction.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ProductSearchFetch get() {  
    return newInstance();
  }

  public ProductSearchFetch newInstance() {
    // The three providers are called in constructor parameter order, then dagger.internal.MembersInjectors.injectMembers is
    // applied with membersInjector.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new ProductSearchFetch(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  /**
   * Static shortcut to the constructor, returned as a dagger.internal.Factory.
   */
  public static dagger.internal.Factory<ProductSearchFetch> create(MembersInjector<ProductSearchFetch> membersInjector, Provider<NoteService> repositoryProvider, Provider<TaskExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {  
    return new ProductSearchFetchFactory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
