/*
 * Makes ProductQueryRequest instances for the dependency graph. Each get or create draws a
 * ProductService, a TaskExecutor and a SchedulerProvider from their providers, matching the
 * constructor's argument order. It then runs the members injector over the object before handing
 * it back. The static create is a convenience that wraps the four providers in a new factory.
 */
package com.netease.meixue.data.request.product;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.ProductService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProductQueryRequestFactory implements Factory<ProductQueryRequest> {
  private final MembersInjector<ProductQueryRequest> membersInjector;
  private final Provider<ProductService> repositoryProvider;
  private final Provider<TaskExecutor> contextProvider;
  private final Provider<SchedulerProvider> settingsProvider;

  public ProductQueryRequestFactory(MembersInjector<ProductQueryRequest> membersInjector,
      Provider<ProductService> repositoryProvider, Provider<TaskExecutor> contextProvider,
      Provider<SchedulerProvider> settingsProvider) {
    // Only active when the JVM enables assertions; with them disabled, a null provider passes here
    // and is only used later, in create.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ProductQueryRequest get() {
    return create();
  }

  /**
   * Each call constructs a separate request; MembersInjectors.injectMembers feeds it to
   * membersInjector and returns the very same object.
   */
  public ProductQueryRequest create() {
    return MembersInjectors.injectMembers(membersInjector, new ProductQueryRequest(
        repositoryProvider.get(), contextProvider.get(), settingsProvider.get()));
  }

  public static Factory<ProductQueryRequest> create(MembersInjector<ProductQueryRequest> membersInjector,
      Provider<ProductService> repositoryProvider, Provider<TaskExecutor> contextProvider,
      Provider<SchedulerProvider> settingsProvider) {
    return new ProductQueryRequestFactory(membersInjector, repositoryProvider, contextProvider,
        settingsProvider);
  }
}
