/*
 * Gives the injector a new CurrencyEntityDataMapper on each get() call, through one shared factory
 * instance returned by create().
 */
package com.netease.meixue.data.entity.mapper;

import dagger.internal.Factory;

public final class CurrencyEntityDataMapper_Factory implements Factory<CurrencyEntityDataMapper> {
  private static final CurrencyEntityDataMapper_Factory INSTANCE =
      new CurrencyEntityDataMapper_Factory();

  @Override
  public CurrencyEntityDataMapper get() {
    return new CurrencyEntityDataMapper();
  }

  public static Factory<CurrencyEntityDataMapper> create() {
    return INSTANCE;
  }
}
