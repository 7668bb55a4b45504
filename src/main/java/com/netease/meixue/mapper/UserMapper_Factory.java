/*
 * Dagger factory whose create() returns a shared instance and whose get() builds a new UserMapper
 * on every call.
 */
package com.netease.meixue.mapper;

import dagger.internal.Factory;

public final class UserMapper_Factory implements Factory<UserMapper> {
  private static final UserMapper_Factory INSTANCE = new UserMapper_Factory();

  @Override
  public UserMapper get() {
    return newInstance();
  }

  public UserMapper newInstance() {
    return new UserMapper();
  }

  public static Factory<UserMapper> create() {
    return INSTANCE;
  }
}
