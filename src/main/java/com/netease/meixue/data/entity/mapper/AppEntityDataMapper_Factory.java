/*
 * Gives the injector a fresh AppEntityDataMapper on each get() call, through one shared factory
 * instance that create() always returns.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.internal.Factory;

public final class AppEntityDataMapper_Factory implements Factory<AppEntityDataMapper> {
  private static final AppEntityDataMapper_Factory INSTANCE = new AppEntityDataMapper_Factory();

  @Override
  public AppEntityDataMapper get() {
    return new AppEntityDataMapper();
  }

  public static Factory<AppEntityDataMapper> create() {
    return INSTANCE;
  }
}
