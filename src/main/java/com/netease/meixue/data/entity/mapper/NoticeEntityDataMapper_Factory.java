package com.netease.meixue.data.entity.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a fresh NoticeEntityDataMapper on every get() from its two providers.
 */
public final class NoticeEntityDataMapper_Factory implements Factory<NoticeEntityDataMapper> {
  private final Provider<UserEntityDataMapper> userEntityDataMapperProvider;
  private final Provider<FeedEntityDataMapper> feedEntityDataMapperProvider;

  public NoticeEntityDataMapper_Factory(
      Provider<UserEntityDataMapper> userEntityDataMapperProvider,
      Provider<FeedEntityDataMapper> feedEntityDataMapperProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider fails
    // later, in get().
    assert userEntityDataMapperProvider != null;
    this.userEntityDataMapperProvider = userEntityDataMapperProvider;
    assert feedEntityDataMapperProvider != null;
    this.feedEntityDataMapperProvider = feedEntityDataMapperProvider;
  }

  /**
   * Both providers are asked again on each call, so whether the mappers are shared depends on how
   * those providers are scoped.
   */
  @Override
  public NoticeEntityDataMapper get() {
    return new NoticeEntityDataMapper(
        userEntityDataMapperProvider.get(), feedEntityDataMapperProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<NoticeEntityDataMapper> create(
      Provider<UserEntityDataMapper> userEntityDataMapperProvider,
      Provider<FeedEntityDataMapper> feedEntityDataMapperProvider) {
    return new NoticeEntityDataMapper_Factory(userEntityDataMapperProvider, feedEntityDataMapperProvider);
  }
}
