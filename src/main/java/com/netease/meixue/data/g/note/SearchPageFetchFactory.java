/*
 * Provides SearchPageFetch instances to Dagger. newInstance constructs the request from the
 * NoteService, TaskExecutor and SchedulerProvider providers and runs the members injector on it,
 * and get returns that result directly. A new request is made on every get, so query and page
 * values set on one instance stay local to it.
 */
package com.netease.meixue.data.g.note;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.NoteService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPageFetchFactory implements dagger.internal.Factory<SearchPageFetch> {
  private final MembersInjector<SearchPageFetch> membersInjector;
  private final Provider<NoteService> repositoryProvider;
  private final Provider<TaskExecutor> threadExecutorProvider;
  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  public SearchPageFetchFactory(MembersInjector<SearchPageFetch> membersInjector, Provider<NoteService> repositoryProvider, Provider<TaskExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {  
    // The assert statements are skipped unless assertions are enabled. In that case a missing
    // provider is stored as null and only fails, with a NullPointerException, once get is invoked.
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
  public SearchPageFetch get() {  
    return newInstance();
  }

  public SearchPageFetch newInstance() {
    // Repository, executor and scheduler providers are each called once per instance, in
    // constructor parameter order, then dagger.internal.MembersInjectors.injectMembers is applied with membersInjector.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new SearchPageFetch(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  /**
   * Static alternative to calling the constructor, typed as dagger.internal.Factory.
   */
  public static dagger.internal.Factory<SearchPageFetch> create(MembersInjector<SearchPageFetch> membersInjector, Provider<NoteService> repositoryProvider, Provider<TaskExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {  
    return new SearchPageFetchFactory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
