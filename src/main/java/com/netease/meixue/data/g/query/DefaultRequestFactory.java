/*
 * Builds DefaultRequest objects for Dagger. get delegates to newInstance, which takes a
 * SkincareService, a TaskExecutor and a SchedulerProvider from the three providers and calls the
 * constructor. It then passes the new object through the members injector and returns it. Each
 * call yields a new instance.
 */
package com.netease.meixue.data.g.query;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.SkincareService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DefaultRequestFactory implements Factory<DefaultRequest> {
  private final MembersInjector<DefaultRequest> membersInjector;

  private final Provider<SkincareService> sourceProvider;

  private final Provider<TaskExecutor> paramsProvider;

  private final Provider<SchedulerProvider> contextProvider;

  public DefaultRequestFactory(
      MembersInjector<DefaultRequest> membersInjector,
      Provider<SkincareService> sourceProvider,
      Provider<TaskExecutor> paramsProvider,
      Provider<SchedulerProvider> contextProvider) {
    // These asserts run only when assertions are enabled. With them off, a null provider is stored
    // here and fails only when newInstance calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert paramsProvider != null;
    this.paramsProvider = paramsProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultRequest get() {
    return newInstance();
  }

  public DefaultRequest newInstance() {
    // Provider order must match the constructor: the service first, then the TaskExecutor from
    // paramsProvider, then the SchedulerProvider from contextProvider.
    return MembersInjectors.injectMembers(
        membersInjector, new DefaultRequest(sourceProvider.get(), paramsProvider.get(), contextProvider.get()));
  }

  public static Factory<DefaultRequest> create(
      MembersInjector<DefaultRequest> membersInjector,
      Provider<SkincareService> sourceProvider,
      Provider<TaskExecutor> paramsProvider,
      Provider<SchedulerProvider> contextProvider) {
    // Static entry point that does exactly what the constructor does.
    return new DefaultRequestFactory(membersInjector, sourceProvider, paramsProvider, contextProvider);
  }
}
