/*
 * Dagger factory for ProductMapper that keeps the BrandSummaryMapper provider and, on each get(),
 * builds a new ProductMapper with a value taken from it.
 */
package com.netease.meixue.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductMapperFactory implements Factory<ProductMapper> {
  private final Provider<BrandSummaryMapper> brandSummaryMapperProvider;

  public ProductMapperFactory(Provider<BrandSummaryMapper> brandSummaryMapperProvider) {
    // The assert checks the provider only when Java assertions are enabled.
    assert brandSummaryMapperProvider != null;
    this.brandSummaryMapperProvider = brandSummaryMapperProvider;
  }

  @Override
  public ProductMapper get() {
    return new ProductMapper(brandSummaryMapperProvider.get());
  }

  public static Factory<ProductMapper> create(Provider<BrandSummaryMapper> brandSummaryMapperProvider) {
    return new ProductMapperFactory(brandSummaryMapperProvider);
  }
}
