/*
 * Builds ResourceQueryRequest objects for Dagger. get delegates to newInstance, which draws a
 * ShareService, a TaskExecutor and a SchedulerProvider from the providers, constructs the request,
 * passes it through the members injector and returns it. Every call creates a new request, so
 * parameters set with setParams stay on that one instance.
 */
package com.netease.meixue.data.g.share;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.ShareService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ResourceQueryRequestFactory implements Factory<ResourceQueryRequest> {
  private final MembersInjector<ResourceQueryRequest> membersInjector;

  private final Provider<ShareService> repositoryProvider;

  private final Provider<TaskExecutor> paramsProvider;

  private final Provider<SchedulerProvider> contextProvider;

  public ResourceQueryRequestFactory(
      MembersInjector<ResourceQueryRequest> membersInjector,
      Provider<ShareService> repositoryProvider,
      Provider<TaskExecutor> paramsProvider,
      Provider<SchedulerProvider> contextProvider) {
    // The asserts run only when assertions are enabled. With them off, a null provider is stored
    // and fails at newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert paramsProvider != null;
    this.paramsProvider = paramsProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceQueryRequest get() {
    return newInstance();
  }

  public ResourceQueryRequest newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new ResourceQueryRequest(repositoryProvider.get(), paramsProvider.get(), contextProvider.get()));
  }

  public static Factory<ResourceQueryRequest> create(
      MembersInjector<ResourceQueryRequest> membersInjector,
      Provider<ShareService> repositoryProvider,
      Provider<TaskExecutor> paramsProvider,
      Provider<SchedulerProvider> contextProvider) {
    return new ResourceQueryRequestFactory(membersInjector, repositoryProvider, paramsProvider, contextProvider);
  }
}
