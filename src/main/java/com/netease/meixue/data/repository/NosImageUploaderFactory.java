/*
 * Supplies NosImageUploader to Dagger through a single shared factory instance that holds no
 * state; each get() calls the no-argument constructor again.
 */
package com.netease.meixue.data.repository;

public final class NosImageUploaderFactory implements dagger.internal.Factory<NosImageUploader> {
  private static final NosImageUploaderFactory INSTANCE = new NosImageUploaderFactory();
  
  @Override
  public NosImageUploader get() {
    return new NosImageUploader();
  }
  
  public static dagger.internal.Factory<NosImageUploader> getInstance() {
    return INSTANCE;
  }
}
