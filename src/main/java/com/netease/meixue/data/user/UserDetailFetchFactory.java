/*
 * Builds UserDetailFetch objects for Dagger. newInstance passes the TaskExecutor and
 * SchedulerProvider to the constructor and leaves the injected repository field to the members
 * injector, and get just returns newInstance's result. No instance is cached, so each get returns
 * a separate request.
 */
package com.netease.meixue.data.user;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailFetchFactory implements dagger.internal.Factory<UserDetailFetch> {
  private final MembersInjector<UserDetailFetch> membersInjector;
  private final Provider<TaskExecutor> threadExecutorProvider;
  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  public UserDetailFetchFactory(MembersInjector<UserDetailFetch> membersInjector, Provider<TaskExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {  
    // These checks run only with assertions enabled; otherwise a null provider fails later with a
    // NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UserDetailFetch get() {  
    return newInstance();
  }

  public UserDetailFetch newInstance() {
    // Constructor arguments come from the two providers; the result of dagger.internal.MembersInjectors.injectMembers with
    // membersInjector is what callers get.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new UserDetailFetch(threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  /**
   * Static shortcut to the constructor, typed as dagger.internal.Factory.
   */
  public static dagger.internal.Factory<UserDetailFetch> create(MembersInjector<UserDetailFetch> membersInjector, Provider<TaskExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {  
    return new UserDetailFetchFactory(membersInjector, threadExecutorProvider, postExecutionThreadProvider);
  }
}
