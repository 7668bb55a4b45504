/*
 * Builds KeywordRequest objects for Dagger. newInstance calls the two-argument constructor with
 * the TaskExecutor and the SchedulerProvider. It then hands the object to the members injector,
 * which sets its service field. get returns a fresh instance on every call.
 */
package com.netease.meixue.data.g.query;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * No service provider is held here, because KeywordRequest receives its service by field injection
 * rather than through its constructor.
 */
public final class KeywordRequestFactory implements Factory<KeywordRequest> {
  private final MembersInjector<KeywordRequest> membersInjector;

  private final Provider<TaskExecutor> paramsProvider;

  private final Provider<SchedulerProvider> contextProvider;

  public KeywordRequestFactory(
      MembersInjector<KeywordRequest> membersInjector,
      Provider<TaskExecutor> paramsProvider,
      Provider<SchedulerProvider> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert paramsProvider != null;
    this.paramsProvider = paramsProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public KeywordRequest get() {
    return newInstance();
  }

  public KeywordRequest newInstance() {
    // Injection runs after construction, so the service field is still null while the constructor
    // runs.
    return MembersInjectors.injectMembers(
        membersInjector, new KeywordRequest(paramsProvider.get(), contextProvider.get()));
  }

  public static Factory<KeywordRequest> create(
      MembersInjector<KeywordRequest> membersInjector,
      Provider<TaskExecutor> paramsProvider,
      Provider<SchedulerProvider> contextProvider) {
    return new KeywordRequestFactory(membersInjector, paramsProvider, contextProvider);
  }
}
