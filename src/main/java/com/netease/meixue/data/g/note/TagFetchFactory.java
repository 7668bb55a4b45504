/*
 * Dagger factory that assembles a TagFetch from a NoteService, a TaskExecutor and a
 * SchedulerProvider, then runs the members injector before returning it. get and newInstance yield
 * the same kind of fresh object, so each TagFetch holds its own tag.
 */
package com.netease.meixue.data.g.note;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.NoteService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagFetchFactory implements dagger.internal.Factory<TagFetch> {
  private final MembersInjector<TagFetch> membersInjector;
  private final Provider<NoteService> repositoryProvider;
  private final Provider<TaskExecutor> threadExecutorProvider;
  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  public TagFetchFactory(MembersInjector<TagFetch> membersInjector, Provider<NoteService> repositoryProvider, Provider<TaskExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {  
    // Enforced only with assertions turned on. A null provider is otherwise accepted and fails as
    // a NullPointerException inside newInstance.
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
  public TagFetch get() {  
    return newInstance();
  }

  public TagFetch newInstance() {
    // All three providers are called once per instance, then the result goes with membersInjector
    // to dagger.internal.MembersInjectors.injectMembers.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new TagFetch(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  /**
   * Static wrapper around the constructor, returned as dagger.internal.Factory.
   */
  public static dagger.internal.Factory<TagFetch> create(MembersInjector<TagFetch> membersInjector, Provider<NoteService> repositoryProvider, Provider<TaskExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {  
    return new TagFetchFactory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
