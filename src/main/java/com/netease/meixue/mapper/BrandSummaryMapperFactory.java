/*
 * Dagger factory for BrandSummaryMapper: create() always returns the one shared factory, and each
 * get() builds a new mapper that has no dependencies.
 */
package com.netease.meixue.mapper;

import dagger.internal.Factory;

public final class BrandSummaryMapperFactory implements Factory<BrandSummaryMapper> {
  private static final BrandSummaryMapperFactory INSTANCE = new BrandSummaryMapperFactory();

  @Override
  public BrandSummaryMapper get() {
    return new BrandSummaryMapper();
  }

  public static Factory<BrandSummaryMapper> create() {
    return INSTANCE;
  }
}
