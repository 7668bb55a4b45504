/*
 * Supplies ProductRepositoryImpl instances to Dagger. Each get() call goes to newInstance, which
 * asks each of the four providers for a value and passes them to the constructor in the order
 * service, product mapper, sku mapper, context. Nothing is cached here, so whether callers share
 * one repository depends on the providers and the component using this factory.
 */
package com.netease.meixue.data.repository;

import android.content.Context;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.mapper.ProductEntityDataMapper;
import com.netease.meixue.data.entity.mapper.SkuEntityDataMapper;

import javax.inject.Provider;

public final class ProductRepositoryFactory implements dagger.internal.Factory {
  private final Provider<MeixueApi> serviceProvider;

  private final Provider<ProductEntityDataMapper> mapperProvider;

  private final Provider<SkuEntityDataMapper> skuMapperProvider;

  private final Provider<Context> contextProvider;

  public ProductRepositoryFactory(
      Provider<MeixueApi> serviceProvider,
      Provider<ProductEntityDataMapper> mapperProvider,
      Provider<SkuEntityDataMapper> skuMapperProvider,
      Provider<Context> contextProvider) {
    // These checks run only when Java assertions are enabled. Without them a null provider is
    // stored and throws a NullPointerException at the first newInstance call.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert skuMapperProvider != null;
    this.skuMapperProvider = skuMapperProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public ProductRepositoryImpl newInstance() {
    return new ProductRepositoryImpl(
        serviceProvider.get(),
        mapperProvider.get(),
        skuMapperProvider.get(),
        contextProvider.get());
  }

  /**
   * Only wraps the four providers; no provider is read until get() is called.
   */
  public static dagger.internal.Factory<ProductRepositoryImpl> create(
      Provider<MeixueApi> serviceProvider,
      Provider<ProductEntityDataMapper> mapperProvider,
      Provider<SkuEntityDataMapper> skuMapperProvider,
      Provider<Context> contextProvider) {
    return new ProductRepositoryFactory(
        serviceProvider, mapperProvider, skuMapperProvider, contextProvider);
  }
}
