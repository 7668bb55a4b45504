/*
 * Dagger factory for ImageTagMapper: create() returns one shared factory, and each get() builds a
 * new mapper.
 */
package com.netease.meixue.mapper;

import dagger.internal.Factory;

public final class ImageTagMapperFactory implements Factory<ImageTagMapper> {
  private static final ImageTagMapperFactory INSTANCE = new ImageTagMapperFactory();

  @Override
  public ImageTagMapper get() {
    return new ImageTagMapper();
  }

  public static Factory<ImageTagMapper> create() {
    return INSTANCE;
  }
}
