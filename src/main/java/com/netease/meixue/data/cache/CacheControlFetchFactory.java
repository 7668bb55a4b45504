/*
 * Builds CacheControlFetch instances for Dagger. get delegates to newInstance, which draws a
 * UserService, a TaskExecutor and a SchedulerProvider from the stored providers, constructs the
 * request and passes it through the members injector before returning it. Each get call produces a
 * new object, so holders of this factory never share request state such as the cache-control
 * value.
 */
package com.netease.meixue.data.cache;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheControlFetchFactory implements Factory<CacheControlFetch> {
  private final MembersInjector<CacheControlFetch> membersInjector;
  private final Provider<UserService> cacheRepositoryProvider;
  private final Provider<TaskExecutor> threadExecutorProvider;
  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  public CacheControlFetchFactory(MembersInjector<CacheControlFetch> membersInjector, Provider<UserService> cacheRepositoryProvider, Provider<TaskExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {  
    // These null checks run only when the JVM has assertions enabled. Without them a null provider
    // is stored, and the failure shows up as a NullPointerException on the first get call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CacheControlFetch get() {  
    return newInstance();
  }

  public CacheControlFetch newInstance() {
    // Provider values are taken in the same order as the constructor parameters: service,
    // executor, then post-execution scheduler. The result then passes with membersInjector to
    // dagger.internal.MembersInjectors.injectMembers.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new CacheControlFetch(cacheRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<CacheControlFetch> create(MembersInjector<CacheControlFetch> membersInjector, Provider<UserService> cacheRepositoryProvider, Provider<TaskExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {  
    return new CacheControlFetchFactory(membersInjector, cacheRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
