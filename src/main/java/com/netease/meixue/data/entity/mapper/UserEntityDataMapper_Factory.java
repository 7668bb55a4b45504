/*
 * Dagger factory for UserEntityDataMapper: create() always hands back the same factory, while
 * get() builds a new mapper on every call, so no mapper is shared through it.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.internal.Factory;

/**
 * Stateless, so one shared INSTANCE serves all callers.
 */
public final class UserEntityDataMapper_Factory implements Factory<UserEntityDataMapper> {
  private static final UserEntityDataMapper_Factory INSTANCE = new UserEntityDataMapper_Factory();

  @Override
  public UserEntityDataMapper get() {
    return new UserEntityDataMapper();
  }

  public static Factory<UserEntityDataMapper> create() {
    return INSTANCE;
  }
}
