/*
 * Creates a new VideoRepository each time get() is called. Its constructor receives the MeixueApi
 * and VideoEntityDataMapper from their providers, and the object passes through the members
 * injector before it is returned. The static create method forwards the same three arguments to
 * the constructor, so callers can depend on the Factory interface alone.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.mapper.VideoEntityDataMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VideoRepositoryFactory implements Factory<VideoRepository> {
  private final MembersInjector<VideoRepository> membersInjector;

  private final Provider<MeixueApi> apiProvider;

  private final Provider<VideoEntityDataMapper> videoMapperProvider;

  public VideoRepositoryFactory(
      MembersInjector<VideoRepository> membersInjector,
      Provider<MeixueApi> apiProvider,
      Provider<VideoEntityDataMapper> videoMapperProvider) {
    // These asserts act only when assertions are enabled. Otherwise a null provider goes unnoticed
    // until get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert videoMapperProvider != null;
    this.videoMapperProvider = videoMapperProvider;
  }

  @Override
  public VideoRepository get() {
    return MembersInjectors.injectMembers(
        membersInjector, new VideoRepository(apiProvider.get(), videoMapperProvider.get()));
  }

  public static Factory<VideoRepository> create(
      MembersInjector<VideoRepository> membersInjector,
      Provider<MeixueApi> apiProvider,
      Provider<VideoEntityDataMapper> videoMapperProvider) {
    return new VideoRepositoryFactory(membersInjector, apiProvider, videoMapperProvider);
  }
}
