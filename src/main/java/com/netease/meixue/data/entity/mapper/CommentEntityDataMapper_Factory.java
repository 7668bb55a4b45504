/*
 * Builds CommentEntityDataMapper for the injector from two providers. It pulls a user mapper and a
 * feed mapper from them on every get() call, so each call yields a new mapper wired to whatever
 * those providers return.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentEntityDataMapper_Factory implements Factory<CommentEntityDataMapper> {
  private final Provider<UserEntityDataMapper> userEntityDataMapperProvider;

  private final Provider<FeedEntityDataMapper> feedEntityDataMapperProvider;

  public CommentEntityDataMapper_Factory(
      Provider<UserEntityDataMapper> userEntityDataMapperProvider,
      Provider<FeedEntityDataMapper> feedEntityDataMapperProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null provider is stored
    // and fails later in get().
    assert userEntityDataMapperProvider != null;
    this.userEntityDataMapperProvider = userEntityDataMapperProvider;
    assert feedEntityDataMapperProvider != null;
    this.feedEntityDataMapperProvider = feedEntityDataMapperProvider;
  }

  @Override
  public CommentEntityDataMapper get() {
    return new CommentEntityDataMapper(
        userEntityDataMapperProvider.get(), feedEntityDataMapperProvider.get());
  }

  /**
   * Unlike the factories without dependencies, this returns a new factory on each call.
   */
  public static Factory<CommentEntityDataMapper> create(
      Provider<UserEntityDataMapper> userEntityDataMapperProvider,
      Provider<FeedEntityDataMapper> feedEntityDataMapperProvider) {
    return new CommentEntityDataMapper_Factory(
        userEntityDataMapperProvider, feedEntityDataMapperProvider);
  }
}
