/*
 * Dagger members injector that sets the presenter's two request fields, the first-page products
 * request and the paged request. Each call to injectMembers reads both providers again, and a null
 * instance is rejected with a NullPointerException before anything is set.
 */
package com.netease.meixue.brand;

import com.netease.meixue.brand.request.BrandPagedRequest;
import com.netease.meixue.brand.request.BrandProductsRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandProductsPresenterMembersInjector implements MembersInjector<BrandProductsPresenter> {
  private final Provider<BrandProductsRequest> productsRequestProvider;

  private final Provider<BrandPagedRequest> pagedRequestProvider;

  public BrandProductsPresenterMembersInjector(Provider<BrandProductsRequest> productsRequestProvider, Provider<BrandPagedRequest> pagedRequestProvider) {
    // Checked only when assertions are enabled.
    assert productsRequestProvider != null;
    this.productsRequestProvider = productsRequestProvider;
    assert pagedRequestProvider != null;
    this.pagedRequestProvider = pagedRequestProvider;
  }

  public static MembersInjector<BrandProductsPresenter> create(Provider<BrandProductsRequest> productsRequestProvider, Provider<BrandPagedRequest> pagedRequestProvider) {
      return new BrandProductsPresenterMembersInjector(productsRequestProvider, pagedRequestProvider);
  }

  @Override
  public void injectMembers(BrandProductsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields must be set before loadFirstPage or loadPage runs, since the presenter
    // dereferences them directly.
    instance.productsRequest = productsRequestProvider.get();
    instance.pagedRequest = pagedRequestProvider.get();
  }
}
