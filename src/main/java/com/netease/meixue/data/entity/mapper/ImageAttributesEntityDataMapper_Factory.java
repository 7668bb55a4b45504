/*
 * Supplies ImageAttributesEntityDataMapper instances; the mapper needs no dependencies, so one
 * shared factory object serves every caller.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.internal.Factory;

public final class ImageAttributesEntityDataMapper_Factory implements Factory<ImageAttributesEntityDataMapper> {

  private static final ImageAttributesEntityDataMapper_Factory INSTANCE =
      new ImageAttributesEntityDataMapper_Factory();

  @Override
  public ImageAttributesEntityDataMapper get() {
    // Each call still returns a new mapper.
    return new ImageAttributesEntityDataMapper();
  }

  public static Factory<ImageAttributesEntityDataMapper> create() {
    return INSTANCE;
  }
}
