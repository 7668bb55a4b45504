/*
 * Creates PageRequest objects: get pulls a HomeService, TaskExecutor and SchedulerProvider from
 * its providers, passes them to the constructor, and hands the result to the members injector
 * before returning it. Each call builds a separate PageRequest, so paging state moved by advance
 * is not shared between them.
 */
package com.netease.meixue.data.interactor.home;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.HomeService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PageRequestFactory implements Factory<PageRequest> {
  private final MembersInjector<PageRequest> membersInjector;
  private final Provider<HomeService> repository;
  private final Provider<TaskExecutor> executor;
  private final Provider<SchedulerProvider> schedulerProvider;

  public PageRequestFactory(MembersInjector<PageRequest> membersInjector, Provider<HomeService> repository,
      Provider<TaskExecutor> executor, Provider<SchedulerProvider> schedulerProvider) {
    // These asserts stop null providers only when assertions are enabled at run time; otherwise
    // the failure comes later, when get calls the provider.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repository != null;
    this.repository = repository;
    assert executor != null;
    this.executor = executor;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PageRequest get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new PageRequest(repository.get(), executor.get(), schedulerProvider.get()));
  }

  /**
   * Static shortcut with the same argument order as the constructor.
   */
  public static Factory<PageRequest> create(MembersInjector<PageRequest> membersInjector,
      Provider<HomeService> repository, Provider<TaskExecutor> executor,
      Provider<SchedulerProvider> schedulerProvider) {    return new PageRequestFactory(
        membersInjector, repository, executor, schedulerProvider);
  }
}
