/*
 * Dagger factory for ImageMapper: create() returns one shared factory, and its get() builds a
 * fresh mapper on every call.
 */
package com.netease.meixue.mapper;

import dagger.internal.Factory;

public final class ImageMapperFactory implements Factory<ImageMapper> {
  private static final ImageMapperFactory INSTANCE = new ImageMapperFactory();

  @Override
  public ImageMapper get() {
    return new ImageMapper();
  }

  public static Factory<ImageMapper> create() {
    return INSTANCE;
  }
}
