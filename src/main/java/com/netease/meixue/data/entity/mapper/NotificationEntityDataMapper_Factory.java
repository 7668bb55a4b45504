/*
 * Builds NotificationEntityDataMapper instances for Dagger. The two providers are stored when the
 * factory is constructed. Each get() call takes a user mapper and a feed mapper from them and
 * passes both to a new mapper.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationEntityDataMapper_Factory implements Factory<NotificationEntityDataMapper> {
  private final Provider<UserEntityDataMapper> userEntityDataMapperProvider;

  private final Provider<FeedEntityDataMapper> feedEntityDataMapperProvider;

  public NotificationEntityDataMapper_Factory(
      Provider<UserEntityDataMapper> userEntityDataMapperProvider,
      Provider<FeedEntityDataMapper> feedEntityDataMapperProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored anyway and causes a NullPointerException at the first get().
    assert userEntityDataMapperProvider != null;
    this.userEntityDataMapperProvider = userEntityDataMapperProvider;
    assert feedEntityDataMapperProvider != null;
    this.feedEntityDataMapperProvider = feedEntityDataMapperProvider;
  }

  @Override
  public NotificationEntityDataMapper get() {
    // A new mapper is built on every call. Whether the two collaborators are shared between calls
    // depends on how their providers are bound.
    return new NotificationEntityDataMapper(
        userEntityDataMapperProvider.get(), feedEntityDataMapperProvider.get());
  }

  public static Factory<NotificationEntityDataMapper> create(
      Provider<UserEntityDataMapper> userEntityDataMapperProvider,
      Provider<FeedEntityDataMapper> feedEntityDataMapperProvider) {
    return new NotificationEntityDataMapper_Factory(
        userEntityDataMapperProvider, feedEntityDataMapperProvider);
  }
}
