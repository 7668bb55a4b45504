/*
 * Supplies PagedCursorRequest objects to Dagger. Its providers are held in the request
 * constructor's own order: executor, scheduler provider, user service. Each get resolves all
 * three, constructs a request and returns it after member injection.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PagedCursorRequestFactory implements Factory<PagedCursorRequest> {
  private final MembersInjector<PagedCursorRequest> membersInjector;

  private final Provider<TaskExecutor> baseProvider;

  private final Provider<SchedulerProvider> paramsProvider;

  private final Provider<UserService> repositoryProvider;

  public PagedCursorRequestFactory(
      MembersInjector<PagedCursorRequest> membersInjector,
      Provider<TaskExecutor> baseProvider,
      Provider<SchedulerProvider> paramsProvider,
      Provider<UserService> repositoryProvider) {
    // Each argument is checked for null only when the JVM's assertion flag is enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert paramsProvider != null;
    this.paramsProvider = paramsProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PagedCursorRequest get() {
    return createInstance();
  }

  public PagedCursorRequest createInstance() {
    // Unlike the sibling factories, the repository comes last here, matching PagedCursorRequest's
    // constructor; swapping the order would not compile, because the three types differ.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PagedCursorRequest(
            baseProvider.get(), paramsProvider.get(), repositoryProvider.get()));
  }

  /**
   * Static entry point that takes its arguments in the constructor's order.
   */
  public static Factory<PagedCursorRequest> create(
      MembersInjector<PagedCursorRequest> membersInjector,
      Provider<TaskExecutor> baseProvider,
      Provider<SchedulerProvider> paramsProvider,
      Provider<UserService> repositoryProvider) {
    return new PagedCursorRequestFactory(
        membersInjector, baseProvider, paramsProvider, repositoryProvider);
  }
}
