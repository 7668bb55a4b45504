/*
 * Produces TimelineFetch instances for Dagger. The constructor gets only the executor and
 * scheduler; the injected repository field is filled by the members injector that newInstance
 * applies afterwards. get delegates to newInstance, giving a new request with zeroed paging values
 * on each call.
 */
package com.netease.meixue.data.user;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineFetchFactory implements dagger.internal.Factory<TimelineFetch> {
  private final MembersInjector<TimelineFetch> membersInjector;
  private final Provider<TaskExecutor> threadExecutorProvider;
  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  public TimelineFetchFactory(MembersInjector<TimelineFetch> membersInjector, Provider<TaskExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {  
    // Runs only when assertions are enabled; a null provider otherwise surfaces as a
    // NullPointerException on get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public TimelineFetch get() {  
    return newInstance();
  }

  public TimelineFetch newInstance() {
    // Both providers are called per instance; the built object then goes with membersInjector to
    // dagger.internal.MembersInjectors.injectMembers.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new TimelineFetch(threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  /**
   * Static constructor wrapper returned as dagger.internal.Factory.
   */
  public static dagger.internal.Factory<TimelineFetch> create(MembersInjector<TimelineFetch> membersInjector, Provider<TaskExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {  
    return new TimelineFetchFactory(membersInjector, threadExecutorProvider, postExecutionThreadProvider);
  }
}
