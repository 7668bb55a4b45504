/*
 * Supplies ResourceContentEntityDataMapper instances to Dagger through one shared factory object:
 * create() hands out that object, and each get() call builds a new mapper.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.internal.Factory;

public final class ResourceContentEntityDataMapper_Factory implements Factory<ResourceContentEntityDataMapper> {
  private static final ResourceContentEntityDataMapper_Factory INSTANCE = new ResourceContentEntityDataMapper_Factory();

  @Override
  public ResourceContentEntityDataMapper get() {  
    return new ResourceContentEntityDataMapper();
  }

  public static Factory<ResourceContentEntityDataMapper> create() {  
    return INSTANCE;
  }
}
