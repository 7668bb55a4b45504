/*
 * Supplies TagEntityDataMapper for Dagger: create() returns one shared factory whose get()
 * constructs a new mapper each time, and newTagEntityDataMapper() builds one directly without
 * going through a factory.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.internal.Factory;

public final class TagEntityDataMapper_Factory implements Factory<TagEntityDataMapper> {
  private static final TagEntityDataMapper_Factory INSTANCE = new TagEntityDataMapper_Factory();

  @Override
  public TagEntityDataMapper get() {  
    return new TagEntityDataMapper();
  }

  public static Factory<TagEntityDataMapper> create() {  
    return INSTANCE;
  }

  public static TagEntityDataMapper newTagEntityDataMapper() {  
    return new TagEntityDataMapper();
  }
}
