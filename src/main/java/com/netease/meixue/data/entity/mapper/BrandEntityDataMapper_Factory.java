/*
 * Supplies a new BrandEntityDataMapper on each get() call, from a single shared factory instance
 * returned by create().
 */
package com.netease.meixue.data.entity.mapper;

import dagger.internal.Factory;

public final class BrandEntityDataMapper_Factory implements Factory<BrandEntityDataMapper> {
  private static final BrandEntityDataMapper_Factory INSTANCE =
      new BrandEntityDataMapper_Factory();

  @Override
  public BrandEntityDataMapper get() {
    return new BrandEntityDataMapper();
  }

  public static Factory<BrandEntityDataMapper> create() {
    return INSTANCE;
  }
}
