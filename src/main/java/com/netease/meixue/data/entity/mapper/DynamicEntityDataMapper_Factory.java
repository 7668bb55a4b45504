/*
 * Dagger Factory that builds a new DynamicEntityDataMapper on each get(). It pulls one
 * collaborator from each of three providers and passes them in constructor order: user mapper,
 * comment mapper, feed mapper. create() is the static entry point that wraps the three providers
 * in a new factory.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicEntityDataMapper_Factory implements Factory<DynamicEntityDataMapper> {
  private final Provider<UserEntityDataMapper> userEntityDataMapperProvider;
  private final Provider<CommentListItemEntity2CommentMapper> commentMapperProvider;
  private final Provider<FeedEntityDataMapper> feedEntityDataMapperProvider;

  public DynamicEntityDataMapper_Factory(
      Provider<UserEntityDataMapper> userEntityDataMapperProvider,
      Provider<CommentListItemEntity2CommentMapper> commentMapperProvider,
      Provider<FeedEntityDataMapper> feedEntityDataMapperProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null provider first fails as a NullPointerException inside get().
    assert userEntityDataMapperProvider != null;
    this.userEntityDataMapperProvider = userEntityDataMapperProvider;
    assert commentMapperProvider != null;
    this.commentMapperProvider = commentMapperProvider;
    assert feedEntityDataMapperProvider != null;
    this.feedEntityDataMapperProvider = feedEntityDataMapperProvider;
  }

  @Override
  public DynamicEntityDataMapper get() {
    // This method caches nothing: each call asks every provider again, so whether collaborators
    // are shared depends on how those providers are scoped.
    return new DynamicEntityDataMapper(
        userEntityDataMapperProvider.get(),
        commentMapperProvider.get(),
        feedEntityDataMapperProvider.get());
  }

  public static Factory<DynamicEntityDataMapper> create(
      Provider<UserEntityDataMapper> userEntityDataMapperProvider,
      Provider<CommentListItemEntity2CommentMapper> commentMapperProvider,
      Provider<FeedEntityDataMapper> feedEntityDataMapperProvider) {
    return new DynamicEntityDataMapper_Factory(
        userEntityDataMapperProvider, commentMapperProvider, feedEntityDataMapperProvider);
  }
}
