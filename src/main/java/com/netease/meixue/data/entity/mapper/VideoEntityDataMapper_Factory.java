/*
 * Creates VideoEntityDataMapper instances for injection from three providers, one for each mapper
 * dependency. Each get() asks every provider again, so whether the mappers are shared depends on
 * how those providers are scoped.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoEntityDataMapper_Factory implements Factory<VideoEntityDataMapper> {
  private final Provider<UserEntityDataMapper> userMapperProvider;
  private final Provider<SocialEntityDataMapper> socialMapperProvider;
  private final Provider<MediaEntityDataMapper> mediaMapperProvider;
  
  public VideoEntityDataMapper_Factory(Provider<UserEntityDataMapper> userMapperProvider, Provider<SocialEntityDataMapper> socialMapperProvider, Provider<MediaEntityDataMapper> mediaMapperProvider) {  
    // These asserts run only when the JVM enables assertions; otherwise a null provider is stored
    // and fails later in get() with a NullPointerException.
    assert userMapperProvider != null;
    this.userMapperProvider = userMapperProvider;
    assert socialMapperProvider != null;
    this.socialMapperProvider = socialMapperProvider;
    assert mediaMapperProvider != null;
    this.mediaMapperProvider = mediaMapperProvider;
  }
  
  @Override
public VideoEntityDataMapper get() {    return new VideoEntityDataMapper(userMapperProvider.get(), socialMapperProvider.get(), mediaMapperProvider.get());  }
  
  public static Factory<VideoEntityDataMapper> create(Provider<UserEntityDataMapper> userMapperProvider, Provider<SocialEntityDataMapper> socialMapperProvider, Provider<MediaEntityDataMapper> mediaMapperProvider) {  
    return new VideoEntityDataMapper_Factory(userMapperProvider, socialMapperProvider, mediaMapperProvider);
  }

  /**
   * Takes the media mapper as Object and casts it, so passing anything other than a
   * MediaEntityDataMapper or null throws ClassCastException here.
   */
  public static VideoEntityDataMapper newVideoEntityDataMapper(UserEntityDataMapper userMapper, SocialEntityDataMapper socialMapper, Object mediaMapper) {
    return new VideoEntityDataMapper(userMapper, socialMapper, (MediaEntityDataMapper) mediaMapper);
  }
}
