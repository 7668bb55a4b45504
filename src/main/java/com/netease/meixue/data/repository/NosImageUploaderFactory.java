package com.netease.meixue.data.repository;

public final class NosImageUploaderFactory implements dagger.a.c_2<NosImageUploader> {
  private static final NosImageUploaderFactory INSTANCE = new NosImageUploaderFactory();
  
  @Override
  public NosImageUploader get() {
    return new NosImageUploader();
  }
  
  public static dagger.a.c_2<NosImageUploader> getInstance() {
    return INSTANCE;
  }
}
