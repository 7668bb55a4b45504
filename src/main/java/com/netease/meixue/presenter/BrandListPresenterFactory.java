/*
 * Supplies BrandListPresenter instances to Dagger through constructor injection. The two providers
 * are stored, and on each get call they are asked for a PageListUseCase and an IntStringRequest,
 * which go straight into a new presenter, so every get returns a separate presenter.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PageListUseCase;

import dagger.internal.Factory;

public final class BrandListPresenterFactory implements Factory<BrandListPresenter> {
  private final javax.inject.Provider<PageListUseCase> brandRepositoryProvider;
  private final javax.inject.Provider<IntStringRequest> searchRepositoryProvider;

  public BrandListPresenterFactory(
      javax.inject.Provider<PageListUseCase> brandRepositoryProvider,
      javax.inject.Provider<IntStringRequest> searchRepositoryProvider) {
    // Java assert statements only run when the JVM has assertions enabled; otherwise a null
    // provider passes here and fails later, at get.
    assert brandRepositoryProvider != null;
    this.brandRepositoryProvider = brandRepositoryProvider;
    assert searchRepositoryProvider != null;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public BrandListPresenter get() {
    return new BrandListPresenter(
        brandRepositoryProvider.get(), searchRepositoryProvider.get());
  }

  /**
   * Static entry point that builds the factory through the same constructor checks.
   */
  public static Factory<BrandListPresenter> create(
      javax.inject.Provider<PageListUseCase> brandRepositoryProvider,
      javax.inject.Provider<IntStringRequest> searchRepositoryProvider) {
    return new BrandListPresenterFactory(brandRepositoryProvider, searchRepositoryProvider);
  }
}
