/*
 * Supplies UserResContextEntityDataMapper instances for injection. create() hands out one shared
 * stateless factory, and both get() and newUserResContextEntityDataMapper() build a fresh mapper
 * on every call because the mapper has no dependencies.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.internal.Factory;

public final class UserResContextEntityDataMapper_Factory implements Factory<UserResContextEntityDataMapper> {
  private static final UserResContextEntityDataMapper_Factory INSTANCE = new UserResContextEntityDataMapper_Factory();
  
  @Override
public UserResContextEntityDataMapper get() {
    return new UserResContextEntityDataMapper();
  }
  
  public static Factory<UserResContextEntityDataMapper> create() {
    return INSTANCE;
  }

  public static UserResContextEntityDataMapper newUserResContextEntityDataMapper() {
    return new UserResContextEntityDataMapper();
  }
}
