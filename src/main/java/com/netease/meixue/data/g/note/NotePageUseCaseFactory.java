/*
 * Dagger Factory for NotePageUseCase. get() takes a TaskExecutor, a SchedulerProvider and a
 * HomeService from the providers, builds a new use case, sends it through the members injector and
 * returns it. The note factories pass the service first, but the arguments here follow this
 * constructor's order: executor, scheduler, then service.
 */
package com.netease.meixue.data.g.note;

import com.netease.meixue.data.api2.HomeService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotePageUseCaseFactory implements Factory<NotePageUseCase> {
  private final MembersInjector<NotePageUseCase> membersInjector;

  private final Provider<TaskExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  private final Provider<HomeService> repositoryProvider;

  public NotePageUseCaseFactory(
      MembersInjector<NotePageUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<HomeService> repositoryProvider) {
    // These null checks apply only when assertions are enabled. Otherwise a missing provider is
    // kept and fails when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotePageUseCase get() {
    // The order must match the NotePageUseCase constructor. TaskExecutor, SchedulerProvider and
    // HomeService are distinct types, so a swap would not compile.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NotePageUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            repositoryProvider.get()));
  }

  public static Factory<NotePageUseCase> create(
      MembersInjector<NotePageUseCase> membersInjector,
      Provider<TaskExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<HomeService> repositoryProvider) {
    return new NotePageUseCaseFactory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }
}
