/*
 * Provides ReviewListRequest instances to injection sites. A get or create call pulls an executor,
 * a scheduler provider and a product service, in the order the constructor declares them. It
 * routes the new object through the members injector before returning it. The static create merely
 * packages the four providers into a new factory.
 */
package com.netease.meixue.data.request.product;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.ProductService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReviewListRequestFactory implements Factory<ReviewListRequest> {
  private final MembersInjector<ReviewListRequest> membersInjector;
  private final Provider<TaskExecutor> contextProvider;
  private final Provider<SchedulerProvider> settingsProvider;
  private final Provider<ProductService> repositoryProvider;

  public ReviewListRequestFactory(MembersInjector<ReviewListRequest> membersInjector,
      Provider<TaskExecutor> contextProvider, Provider<SchedulerProvider> settingsProvider,
      Provider<ProductService> repositoryProvider) {
    // Enforced only when assertions are switched on; otherwise a null provider is kept here and is
    // only used later, when create runs.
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
  public ReviewListRequest get() {
    return create();
  }

  /**
   * Returns a fresh request on every call; injectMembers gives it to membersInjector and then
   * returns that object.
   */
  public ReviewListRequest create() {
    return MembersInjectors.injectMembers(membersInjector, new ReviewListRequest(
        contextProvider.get(), settingsProvider.get(), repositoryProvider.get()));
  }

  public static Factory<ReviewListRequest> create(MembersInjector<ReviewListRequest> membersInjector,
      Provider<TaskExecutor> contextProvider, Provider<SchedulerProvider> settingsProvider,
      Provider<ProductService> repositoryProvider) {
    return new ReviewListRequestFactory(membersInjector, contextProvider, settingsProvider,
        repositoryProvider);
  }
}
