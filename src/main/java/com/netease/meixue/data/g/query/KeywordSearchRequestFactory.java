/*
 * Builds KeywordSearchRequest objects for Dagger. get delegates to newInstance, which takes one
 * value from each of the three providers, calls the constructor, runs the members injector over
 * the result and returns it. Each call makes a new request, so a keyword set on one request never
 * reaches another.
 */
package com.netease.meixue.data.g.query;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.SkincareService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KeywordSearchRequestFactory implements Factory<KeywordSearchRequest> {
  private final MembersInjector<KeywordSearchRequest> membersInjector;

  private final Provider<SkincareService> sourceProvider;

  private final Provider<TaskExecutor> paramsProvider;

  private final Provider<SchedulerProvider> contextProvider;

  public KeywordSearchRequestFactory(
      MembersInjector<KeywordSearchRequest> membersInjector,
      Provider<SkincareService> sourceProvider,
      Provider<TaskExecutor> paramsProvider,
      Provider<SchedulerProvider> contextProvider) {
    // These asserts fire only with assertions enabled. Otherwise a null provider is kept and fails
    // only at newInstance.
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
  public KeywordSearchRequest get() {
    return newInstance();
  }

  public KeywordSearchRequest newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new KeywordSearchRequest(sourceProvider.get(), paramsProvider.get(), contextProvider.get()));
  }

  public static Factory<KeywordSearchRequest> create(
      MembersInjector<KeywordSearchRequest> membersInjector,
      Provider<SkincareService> sourceProvider,
      Provider<TaskExecutor> paramsProvider,
      Provider<SchedulerProvider> contextProvider) {
    // Static entry point, equivalent to calling the constructor.
    return new KeywordSearchRequestFactory(membersInjector, sourceProvider, paramsProvider, contextProvider);
  }
}
