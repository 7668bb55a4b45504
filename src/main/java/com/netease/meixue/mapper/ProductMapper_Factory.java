/*
 * Dagger factory that builds a new ProductMapper2 on every get() call, while create() always
 * returns the one shared factory instance.
 */
package com.netease.meixue.mapper;

import dagger.internal.Factory;

public final class ProductMapper_Factory implements Factory<ProductMapper2> {
  private static final ProductMapper_Factory INSTANCE = new ProductMapper_Factory();

  @Override
  public ProductMapper2 get() {
    return newInstance();
  }

  public ProductMapper2 newInstance() {
    return new ProductMapper2();
  }

  public static Factory<ProductMapper2> create() {
    return INSTANCE;
  }
}
