/*
 * Creates ProductSearchRequest instances in two steps. First the constructor receives a
 * TaskExecutor and a SchedulerProvider from the two stored providers. Then membersInjector fills
 * in the repository field, since this factory holds no ProductService provider. Each get or create
 * returns a new instance, and the static create wraps the providers in a new factory.
 */
package com.netease.meixue.data.request.product;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProductSearchRequestFactory implements Factory<ProductSearchRequest> {
  private final MembersInjector<ProductSearchRequest> membersInjector;
  /**
   * repositoryProvider supplies the TaskExecutor and contextProvider the SchedulerProvider,
   * matching the constructor's argument order in create.
   */
  private final Provider<TaskExecutor> repositoryProvider;
  private final Provider<SchedulerProvider> contextProvider;

  public ProductSearchRequestFactory(MembersInjector<ProductSearchRequest> membersInjector,
      Provider<TaskExecutor> repositoryProvider, Provider<SchedulerProvider> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductSearchRequest get() {
    return create();
  }

  /**
   * Without the members-injection step the returned request would have a null repository, because
   * the constructor does not set it.
   */
  public ProductSearchRequest create() {
    return MembersInjectors.injectMembers(membersInjector, new ProductSearchRequest(
        repositoryProvider.get(), contextProvider.get()));
  }

  public static Factory<ProductSearchRequest> create(MembersInjector<ProductSearchRequest> membersInjector,
      Provider<TaskExecutor> repositoryProvider, Provider<SchedulerProvider> contextProvider) {
    return new ProductSearchRequestFactory(membersInjector, repositoryProvider, contextProvider);
  }
}
