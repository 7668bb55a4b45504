/*
 * Makes ResourceRequest objects: get draws a TaskExecutor, SchedulerProvider and UserService from
 * its three providers, passes them to the constructor in that order, then applies the members
 * injector to the new object before returning it. The static create helper only forwards its
 * arguments to the constructor.
 */
package com.netease.meixue.data.interactor.home;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ResourceRequestFactory implements Factory<ResourceRequest> {
  private final MembersInjector<ResourceRequest> membersInjector;
  private final Provider<TaskExecutor> executor;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<UserService> repository;

  public ResourceRequestFactory(MembersInjector<ResourceRequest> membersInjector,
      Provider<TaskExecutor> executor, Provider<SchedulerProvider> schedulerProvider,
      Provider<UserService> repository) {
    // Each assert runs only when assertions are enabled; without them a null provider is stored
    // and the failure moves to get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert executor != null;
    this.executor = executor;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert repository != null;
    this.repository = repository;
  }

  @Override
  public ResourceRequest get() {
    // A new ResourceRequest is built on each call.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ResourceRequest(executor.get(), schedulerProvider.get(), repository.get()));
  }

  public static Factory<ResourceRequest> create(MembersInjector<ResourceRequest> membersInjector,
      Provider<TaskExecutor> executor, Provider<SchedulerProvider> schedulerProvider,
      Provider<UserService> repository) {    return new ResourceRequestFactory(
        membersInjector, executor, schedulerProvider, repository);
  }
}
