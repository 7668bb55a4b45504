/*
 * Produces CategoryRequest objects: get constructs one from the executor and scheduler provider
 * its providers return, then runs the members injector so the HomeService field is filled before
 * it is handed out. The static create helper just calls the constructor.
 */
package com.netease.meixue.data.interactor.home;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CategoryRequestFactory implements Factory<CategoryRequest> {
  private final MembersInjector<CategoryRequest> membersInjector;
  private final Provider<TaskExecutor> executor;
  private final Provider<SchedulerProvider> schedulerProvider;

  public CategoryRequestFactory(MembersInjector<CategoryRequest> membersInjector,
      Provider<TaskExecutor> executor, Provider<SchedulerProvider> schedulerProvider) {
    // These checks guard the providers only when assertions are enabled at run time; without them
    // a null slips through until get dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert executor != null;
    this.executor = executor;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CategoryRequest get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CategoryRequest(executor.get(), schedulerProvider.get()));
  }

  public static Factory<CategoryRequest> create(MembersInjector<CategoryRequest> membersInjector,
      Provider<TaskExecutor> executor, Provider<SchedulerProvider> schedulerProvider) {    return new CategoryRequestFactory(
        membersInjector, executor, schedulerProvider);
  }
}
