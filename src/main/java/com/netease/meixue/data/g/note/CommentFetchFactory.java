/*
 * Dagger factory for CommentFetch. Its providers supply the NoteService, TaskExecutor and
 * SchedulerProvider; newInstance builds the request from them and applies the members injector,
 * and get simply forwards to newInstance. Nothing is cached here, so every get returns a distinct
 * CommentFetch with its own note id and cursor.
 */
package com.netease.meixue.data.g.note;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.NoteService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentFetchFactory implements dagger.internal.Factory<CommentFetch> {
  private final MembersInjector<CommentFetch> membersInjector;
  private final Provider<NoteService> repositoryProvider;
  private final Provider<TaskExecutor> threadExecutorProvider;
  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  public CommentFetchFactory(MembersInjector<CommentFetch> membersInjector, Provider<NoteService> repositoryProvider, Provider<TaskExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {  
    // Assertions run only under -ea. Without it, null arguments are accepted here and fail later
    // with a NullPointerException when newInstance calls get on them.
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
  public CommentFetch get() {  
    return newInstance();
  }

  public CommentFetch newInstance() {
    // Providers are called once per instance in constructor order; the object then passes with
    // membersInjector to dagger.internal.MembersInjectors.injectMembers.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new CommentFetch(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  /**
   * Static creator returning the same factory the constructor would, exposed through the Factory
   * interface.
   */
  public static dagger.internal.Factory<CommentFetch> create(MembersInjector<CommentFetch> membersInjector, Provider<NoteService> repositoryProvider, Provider<TaskExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {  
    return new CommentFetchFactory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
