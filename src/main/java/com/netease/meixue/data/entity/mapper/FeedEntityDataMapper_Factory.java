/*
 * Dagger Factory for FeedEntityDataMapper, which has no dependencies. create() returns one shared
 * factory instance, and each get() on it builds a new mapper.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.internal.Factory;

public final class FeedEntityDataMapper_Factory implements Factory<FeedEntityDataMapper> {
  private static final FeedEntityDataMapper_Factory INSTANCE = new FeedEntityDataMapper_Factory();

  @Override
  public FeedEntityDataMapper get() {
    return new FeedEntityDataMapper();
  }

  public static Factory<FeedEntityDataMapper> create() {
    return INSTANCE;
  }
}
