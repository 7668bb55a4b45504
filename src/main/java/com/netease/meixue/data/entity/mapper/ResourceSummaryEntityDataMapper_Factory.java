/*
 * Supplies ResourceSummaryEntityDataMapper instances to Dagger: create() returns the one static
 * factory, and every get() call constructs a new mapper with its no-argument constructor.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.internal.Factory;

public final class ResourceSummaryEntityDataMapper_Factory implements Factory<ResourceSummaryEntityDataMapper> {
  private static final ResourceSummaryEntityDataMapper_Factory INSTANCE = new ResourceSummaryEntityDataMapper_Factory();

  @Override
  public ResourceSummaryEntityDataMapper get() {  
    return new ResourceSummaryEntityDataMapper();
  }

  public static Factory<ResourceSummaryEntityDataMapper> create() {  
    return INSTANCE;
  }
}
