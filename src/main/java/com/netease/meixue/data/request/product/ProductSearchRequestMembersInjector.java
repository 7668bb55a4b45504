/*
 * Fills the injected repository field of a ProductSearchRequest after the object has been
 * constructed. The ProductService comes from a provider that the static create wraps.
 */
package com.netease.meixue.data.request.product;

import com.netease.meixue.data.api2.ProductService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductSearchRequestMembersInjector implements MembersInjector<ProductSearchRequest> {
  private final Provider<ProductService> repositoryProvider;

  public ProductSearchRequestMembersInjector(Provider<ProductService> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(ProductSearchRequest instance) {
    // Rejects null with a NullPointerException before touching the instance; otherwise the
    // repository field is overwritten from a new provider call on each injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  public static MembersInjector<ProductSearchRequest> create(Provider<ProductService> repositoryProvider) {
    return new ProductSearchRequestMembersInjector(repositoryProvider);
  }
}
