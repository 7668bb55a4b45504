/*
 * Provides NoteListUseCase objects to Dagger. On each get() it fetches a NoteService, a
 * TaskExecutor and a SchedulerProvider from its three providers, constructs a new NoteListUseCase,
 * lets the members injector process it, and returns it. The static create() builds the factory
 * with the same four arguments.
 */
package com.netease.meixue.data.g.note;

import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NoteListUseCaseFactory implements Factory<NoteListUseCase> {
  private final MembersInjector<NoteListUseCase> membersInjector;

  private final Provider<NoteService> repositoryProvider;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  public NoteListUseCaseFactory(
      MembersInjector<NoteListUseCase> membersInjector,
      Provider<NoteService> repositoryProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    // The asserts fire only when assertions are enabled. In a normal run a null provider is
    // accepted here and breaks at get() with a NullPointerException.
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
  public NoteListUseCase get() {
    // Because every call builds a fresh use case, paging parameters set on an earlier instance are
    // not carried over.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NoteListUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  public static Factory<NoteListUseCase> create(
      MembersInjector<NoteListUseCase> membersInjector,
      Provider<NoteService> repositoryProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    return new NoteListUseCaseFactory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
