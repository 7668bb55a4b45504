/*
 * Supplies BrandService to the injection graph. On each call it fetches a ProductRepository from
 * its Provider, hands it to AppModule.provideBrandService and returns the result.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.BrandService;
import com.netease.meixue.data.repository.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BridgeProviderFactory implements Factory<BrandService> {
  private final AppModule module;
  private final Provider<ProductRepository> productRepository;

  /**
   * These null checks act only when assertions are enabled.
   */
  public BridgeProviderFactory(AppModule module, Provider<ProductRepository> productRepository) {
    assert module != null;
    this.module = module;
    assert productRepository != null;
    this.productRepository = productRepository;
  }

  @Override public BrandService get() {
    return provide();
  }

  /**
   * checkNotNull rejects a null from the module method with a NullPointerException.
   */
  public BrandService provide() {
    return Preconditions.checkNotNull(
        module.provideBrandService(productRepository.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator; same as the constructor.
   */
  public static Factory<BrandService> create(AppModule module, Provider<ProductRepository> productRepository) {
    return new BridgeProviderFactory(module, productRepository);
}
}
