/*
 * Dagger factory: create() returns one shared instance, and get() builds a new TagMapper each
 * time.
 */
package com.netease.meixue.mapper;

import dagger.internal.Factory;

public final class TagMapper_Factory implements Factory<TagMapper> {
  private static final TagMapper_Factory INSTANCE = new TagMapper_Factory();

  @Override
  public TagMapper get() {
    return newInstance();
  }

  public TagMapper newInstance() {
    return new TagMapper();
  }

  public static Factory<TagMapper> create() {
    return INSTANCE;
  }
}
