/*
 * Acts as the Dagger Factory for NoteIdsUseCase. get() draws a NoteService, a TaskExecutor and a
 * SchedulerProvider from the stored providers, constructs a fresh use case with them in that
 * order, and runs it through the members injector before returning it. create() simply wraps the
 * constructor.
 */
package com.netease.meixue.data.g.note;

import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NoteIdsUseCaseFactory implements Factory<NoteIdsUseCase> {
  private final MembersInjector<NoteIdsUseCase> membersInjector;

  private final Provider<NoteService> repositoryProvider;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  public NoteIdsUseCaseFactory(
      MembersInjector<NoteIdsUseCase> membersInjector,
      Provider<NoteService> repositoryProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    // Each assert guards a constructor argument only when the JVM runs with assertions on.
    // Otherwise a null passes through and fails later inside get().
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
  public NoteIdsUseCase get() {
    // A new NoteIdsUseCase is built per call, so setter state on one instance never leaks into
    // another.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NoteIdsUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  public static Factory<NoteIdsUseCase> create(
      MembersInjector<NoteIdsUseCase> membersInjector,
      Provider<NoteService> repositoryProvider,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    return new NoteIdsUseCaseFactory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
