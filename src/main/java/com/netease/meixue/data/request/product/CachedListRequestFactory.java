/*
 * Builds CachedListRequest instances for injection. Each get or create pulls a TaskExecutor, a
 * SchedulerProvider and a ProductService from the stored providers and passes them to the
 * constructor in that order. It then runs the members injector over the new object before
 * returning it. The static create only wraps the four providers in a new factory, so callers can
 * hold a Factory without naming this class.
 */
package com.netease.meixue.data.request.product;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.ProductService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CachedListRequestFactory implements Factory<CachedListRequest> {
  private final MembersInjector<CachedListRequest> membersInjector;
  private final Provider<TaskExecutor> contextProvider;
  private final Provider<SchedulerProvider> settingsProvider;
  private final Provider<ProductService> repositoryProvider;

  public CachedListRequestFactory(MembersInjector<CachedListRequest> membersInjector,
      Provider<TaskExecutor> contextProvider, Provider<SchedulerProvider> settingsProvider,
      Provider<ProductService> repositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored without complaint and is only used later, inside create.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CachedListRequest get() {
    return create();
  }

  /**
   * Returns a new instance on every call; MembersInjectors.injectMembers hands the object to
   * membersInjector and returns that same object.
   */
  public CachedListRequest create() {
    return MembersInjectors.injectMembers(membersInjector, new CachedListRequest(
        contextProvider.get(), settingsProvider.get(), repositoryProvider.get()));
  }

  public static Factory<CachedListRequest> create(MembersInjector<CachedListRequest> membersInjector,
      Provider<TaskExecutor> contextProvider, Provider<SchedulerProvider> settingsProvider,
      Provider<ProductService> repositoryProvider) {
    return new CachedListRequestFactory(membersInjector, contextProvider, settingsProvider,
        repositoryProvider);
  }
}
