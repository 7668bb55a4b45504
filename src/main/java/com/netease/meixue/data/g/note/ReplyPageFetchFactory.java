/*
 * Creates ReplyPageFetch objects on demand for Dagger. get hands off to newInstance, which builds
 * the request from a NoteService, a TaskExecutor and a SchedulerProvider and then lets the members
 * injector process it. Because a fresh object is returned each time, one caller's setTargetAndPage
 * values never leak into another's request.
 */
package com.netease.meixue.data.g.note;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.NoteService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplyPageFetchFactory implements dagger.internal.Factory<ReplyPageFetch> {
  private final MembersInjector<ReplyPageFetch> membersInjector;
  private final Provider<NoteService> repositoryProvider;
  private final Provider<TaskExecutor> threadExecutorProvider;
  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  public ReplyPageFetchFactory(MembersInjector<ReplyPageFetch> membersInjector, Provider<NoteService> repositoryProvider, Provider<TaskExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {  
    // Active only when assertions are enabled. Otherwise a null provider slips through and
    // triggers a NullPointerException during the first newInstance call.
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
  public ReplyPageFetch get() {  
    return newInstance();
  }

  public ReplyPageFetch newInstance() {
    // Constructor arguments are pulled from the providers in parameter order, and the new object
    // then goes with membersInjector to dagger.internal.MembersInjectors.injectMembers.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new ReplyPageFetch(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  /**
   * Static factory method that just wraps the constructor and hides the concrete type behind
   * dagger.internal.Factory.
   */
  public static dagger.internal.Factory<ReplyPageFetch> create(MembersInjector<ReplyPageFetch> membersInjector, Provider<NoteService> repositoryProvider, Provider<TaskExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {  
    return new ReplyPageFetchFactory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
