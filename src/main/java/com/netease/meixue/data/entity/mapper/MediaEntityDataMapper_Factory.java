/*
 * Supplies MediaEntityDataMapper instances, each built from the product mapper the stored provider
 * returns at that moment; newMediaEntityDataMapper builds one from a product mapper the caller
 * already holds, with no provider involved.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaEntityDataMapper_Factory implements Factory<MediaEntityDataMapper> {
  private final Provider<ProductEntityDataMapper> productEntityDataMapperProvider;

  public MediaEntityDataMapper_Factory(
      Provider<ProductEntityDataMapper> productEntityDataMapperProvider) {
    assert productEntityDataMapperProvider != null;
    this.productEntityDataMapperProvider = productEntityDataMapperProvider;
  }

  @Override
  public MediaEntityDataMapper get() {
    // One provider lookup and one new mapper per call.
    return new MediaEntityDataMapper(productEntityDataMapperProvider.get());
  }

  public static Factory<MediaEntityDataMapper> create(
      Provider<ProductEntityDataMapper> productEntityDataMapperProvider) {
    return new MediaEntityDataMapper_Factory(productEntityDataMapperProvider);
  }

  public static MediaEntityDataMapper newMediaEntityDataMapper(
      ProductEntityDataMapper productEntityDataMapper) {
    return new MediaEntityDataMapper(productEntityDataMapper);
  }
}
