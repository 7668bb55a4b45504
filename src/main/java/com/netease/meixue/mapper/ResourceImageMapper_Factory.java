/*
 * Dagger factory for ResourceImageMapper. create() returns one shared factory, and each get()
 * builds a fresh mapper with the constructor that takes no arguments.
 */
package com.netease.meixue.mapper;

import dagger.internal.Factory;

public final class ResourceImageMapper_Factory implements Factory<ResourceImageMapper> {
  private static final ResourceImageMapper_Factory INSTANCE = new ResourceImageMapper_Factory();

  @Override
  public ResourceImageMapper get() {
    return newInstance();
  }

  public ResourceImageMapper newInstance() {
    return new ResourceImageMapper();
  }

  public static Factory<ResourceImageMapper> create() {
    return INSTANCE;
  }
}
