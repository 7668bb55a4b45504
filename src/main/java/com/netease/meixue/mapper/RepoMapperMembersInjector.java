/*
 * Sets RepoMapper's four injected mapper fields from providers, taking a value from each provider
 * on every injectMembers call. It is the only shown code that assigns those fields, so it must run
 * before toRepoModel or toRepo is called. The constructor asserts that the providers are non-null,
 * which is checked only with Java assertions enabled.
 */
package com.netease.meixue.mapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepoMapperMembersInjector implements MembersInjector<RepoMapper> {
  private final Provider<UserMapper> authorMapperProvider;

  private final Provider<ImageMapper> imageMapperProvider;

  private final Provider<TagMapper> tagMapperProvider;

  private final Provider<MediaMapper> mediaMapperProvider;

  public RepoMapperMembersInjector(
      Provider<UserMapper> authorMapperProvider,
      Provider<ImageMapper> imageMapperProvider,
      Provider<TagMapper> tagMapperProvider,
      Provider<MediaMapper> mediaMapperProvider) {
    assert authorMapperProvider != null;
    this.authorMapperProvider = authorMapperProvider;
    assert imageMapperProvider != null;
    this.imageMapperProvider = imageMapperProvider;
    assert tagMapperProvider != null;
    this.tagMapperProvider = tagMapperProvider;
    assert mediaMapperProvider != null;
    this.mediaMapperProvider = mediaMapperProvider;
  }

  @Override
  public void injectMembers(RepoMapper instance) {
    // The explicit check makes a null target fail with a clear message rather than at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.authorMapper = authorMapperProvider.get();
    instance.imageMapper = imageMapperProvider.get();
    instance.tagMapper = tagMapperProvider.get();
    instance.mediaMapper = mediaMapperProvider.get();
  }

  public static MembersInjector<RepoMapper> create(
      Provider<UserMapper> authorMapperProvider,
      Provider<ImageMapper> imageMapperProvider,
      Provider<TagMapper> tagMapperProvider,
      Provider<MediaMapper> mediaMapperProvider) {
    return new RepoMapperMembersInjector(
        authorMapperProvider, imageMapperProvider, tagMapperProvider, mediaMapperProvider);
  }
}
