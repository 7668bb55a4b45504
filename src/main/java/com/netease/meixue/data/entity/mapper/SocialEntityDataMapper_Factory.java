/*
 * Hands Dagger one shared factory from create(), whose get() builds a new SocialEntityDataMapper
 * on every call, with no dependencies to supply.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.internal.Factory;

public final class SocialEntityDataMapper_Factory implements Factory<SocialEntityDataMapper> {
  private static final SocialEntityDataMapper_Factory INSTANCE = new SocialEntityDataMapper_Factory();

  @Override
  public SocialEntityDataMapper get() {  
    return new SocialEntityDataMapper();
  }

  public static Factory<SocialEntityDataMapper> create() {  
    return INSTANCE;
  }
}
