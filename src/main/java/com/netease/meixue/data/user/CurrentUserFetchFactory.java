/*
 * Creates CurrentUserFetch for Dagger in two steps. The constructor receives only the TaskExecutor
 * and SchedulerProvider, and the injected repository field, which the constructor does not set, is
 * left to the members injector that newInstance applies. get forwards to newInstance, so every
 * call builds a fresh request.
 */
package com.netease.meixue.data.user;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentUserFetchFactory implements dagger.internal.Factory<CurrentUserFetch> {
  private final MembersInjector<CurrentUserFetch> membersInjector;
  private final Provider<TaskExecutor> threadExecutorProvider;
  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  public CurrentUserFetchFactory(MembersInjector<CurrentUserFetch> membersInjector, Provider<TaskExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {  
    // Checked only with assertions enabled; otherwise a null provider is kept and fails later with
    // a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CurrentUserFetch get() {  
    return newInstance();
  }

  public CurrentUserFetch newInstance() {
    // The constructor runs first, then the new instance goes with membersInjector to
    // dagger.internal.MembersInjectors.injectMembers, whose result is returned.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new CurrentUserFetch(threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  /**
   * Static equivalent of the constructor, typed as dagger.internal.Factory.
   */
  public static dagger.internal.Factory<CurrentUserFetch> create(MembersInjector<CurrentUserFetch> membersInjector, Provider<TaskExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {  
    return new CurrentUserFetchFactory(membersInjector, threadExecutorProvider, postExecutionThreadProvider);
  }
}
