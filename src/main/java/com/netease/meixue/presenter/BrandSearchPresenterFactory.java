/*
 * Dagger factory that builds a BrandSearchPresenter by constructor injection. get() takes one use
 * case from each provider and passes them to the constructor in a fixed order. create wraps the
 * two providers in a new factory. The null asserts only run when Java assertions are enabled.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.g.search.SearchListUseCase;
import com.netease.meixue.data.g.search.SearchPagedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandSearchPresenterFactory implements Factory<BrandSearchPresenter> {
  private final Provider<SearchPagedUseCase> brandSearchRepoProvider;
  private final Provider<SearchListUseCase> productSearchRepoProvider;

  public BrandSearchPresenterFactory(Provider<SearchPagedUseCase> brandSearchRepoProvider,
      Provider<SearchListUseCase> productSearchRepoProvider) {
    assert brandSearchRepoProvider != null;
    this.brandSearchRepoProvider = brandSearchRepoProvider;
    assert productSearchRepoProvider != null;
    this.productSearchRepoProvider = productSearchRepoProvider;
  }

  @Override
  public BrandSearchPresenter get() {
    // Argument order matters: the paged brand use case comes first and the list product use case
    // second.
    return new BrandSearchPresenter(brandSearchRepoProvider.get(), productSearchRepoProvider.get());
  }

  public static Factory<BrandSearchPresenter> create(Provider<SearchPagedUseCase> brandSearchRepoProvider,
      Provider<SearchListUseCase> productSearchRepoProvider) {
    return new BrandSearchPresenterFactory(brandSearchRepoProvider, productSearchRepoProvider);
  }
}
