/*
 * Dagger factory that returns a shared instance from create() and builds a new SkuNoteMapper on
 * each get() call.
 */
package com.netease.meixue.mapper;

import dagger.internal.Factory;

public final class SkuNoteMapper_Factory implements Factory<SkuNoteMapper> {
  private static final SkuNoteMapper_Factory INSTANCE = new SkuNoteMapper_Factory();

  @Override
  public SkuNoteMapper get() {
    return newInstance();
  }

  public SkuNoteMapper newInstance() {
    return new SkuNoteMapper();
  }

  public static Factory<SkuNoteMapper> create() {
    return INSTANCE;
  }
}
