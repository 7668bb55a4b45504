/*
 * Builds a HomeFollowEntityDataMapper on demand from providers of the four mappers it depends on.
 * The providers are handed in once, through the constructor or the static create, and kept in
 * final fields. Each get call asks every provider for an instance and passes them to the mapper's
 * constructor in user, product, comment, feed order.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFollowEntityDataMapper_Factory implements Factory<HomeFollowEntityDataMapper> {
  private final Provider<UserEntityDataMapper> userEntityDataMapperProvider;

  private final Provider<ProductEntityDataMapper> productEntityDataMapperProvider;

  private final Provider<CommentListItemEntity2CommentMapper> commentListItemEntity2CommentMapperProvider;

  private final Provider<FeedEntityDataMapper> feedEntityDataMapperProvider;

  public HomeFollowEntityDataMapper_Factory(
      Provider<UserEntityDataMapper> userEntityDataMapperProvider,
      Provider<ProductEntityDataMapper> productEntityDataMapperProvider,
      Provider<CommentListItemEntity2CommentMapper> commentListItemEntity2CommentMapperProvider,
      Provider<FeedEntityDataMapper> feedEntityDataMapperProvider) {
    // These null checks are plain asserts and run only when the JVM has assertions enabled;
    // otherwise a null provider is stored and the NullPointerException surfaces when get calls it.
    assert userEntityDataMapperProvider != null;
    this.userEntityDataMapperProvider = userEntityDataMapperProvider;
    assert productEntityDataMapperProvider != null;
    this.productEntityDataMapperProvider = productEntityDataMapperProvider;
    assert commentListItemEntity2CommentMapperProvider != null;
    this.commentListItemEntity2CommentMapperProvider = commentListItemEntity2CommentMapperProvider;
    assert feedEntityDataMapperProvider != null;
    this.feedEntityDataMapperProvider = feedEntityDataMapperProvider;
  }

  @Override
  public HomeFollowEntityDataMapper get() {
    // A new mapper is built on every call; whether its delegates are shared between mappers
    // depends on what each provider hands back.
    return new HomeFollowEntityDataMapper(
        userEntityDataMapperProvider.get(),
        productEntityDataMapperProvider.get(),
        commentListItemEntity2CommentMapperProvider.get(),
        feedEntityDataMapperProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor directly.
   */
  public static Factory<HomeFollowEntityDataMapper> create(
      Provider<UserEntityDataMapper> userEntityDataMapperProvider,
      Provider<ProductEntityDataMapper> productEntityDataMapperProvider,
      Provider<CommentListItemEntity2CommentMapper> commentListItemEntity2CommentMapperProvider,
      Provider<FeedEntityDataMapper> feedEntityDataMapperProvider) {
    return new HomeFollowEntityDataMapper_Factory(
        userEntityDataMapperProvider,
        productEntityDataMapperProvider,
        commentListItemEntity2CommentMapperProvider,
        feedEntityDataMapperProvider);
  }
}
