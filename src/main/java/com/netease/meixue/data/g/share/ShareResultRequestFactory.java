/*
 * Builds ShareResultRequest objects for Dagger. get delegates to newInstance, which takes a
 * ShareService, a TaskExecutor and a SchedulerProvider from the providers, constructs the request,
 * runs the members injector over it and returns it. Each call returns a separate request, so share
 * parameters set on one never leak into another.
 */
package com.netease.meixue.data.g.share;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.ShareService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShareResultRequestFactory implements Factory<ShareResultRequest> {
  private final MembersInjector<ShareResultRequest> membersInjector;

  private final Provider<ShareService> repositoryProvider;

  private final Provider<TaskExecutor> paramsProvider;

  private final Provider<SchedulerProvider> contextProvider;

  public ShareResultRequestFactory(
      MembersInjector<ShareResultRequest> membersInjector,
      Provider<ShareService> repositoryProvider,
      Provider<TaskExecutor> paramsProvider,
      Provider<SchedulerProvider> contextProvider) {
    // The asserts run only when assertions are enabled. With them off, a null provider is stored
    // and fails later at newInstance.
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
  public ShareResultRequest get() {
    return newInstance();
  }

  public ShareResultRequest newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new ShareResultRequest(repositoryProvider.get(), paramsProvider.get(), contextProvider.get()));
  }

  public static Factory<ShareResultRequest> create(
      MembersInjector<ShareResultRequest> membersInjector,
      Provider<ShareService> repositoryProvider,
      Provider<TaskExecutor> paramsProvider,
      Provider<SchedulerProvider> contextProvider) {
    // Static entry point, equivalent to calling the constructor.
    return new ShareResultRequestFactory(membersInjector, repositoryProvider, paramsProvider, contextProvider);
  }
}
