/*
 * Supplies NoteEntityDataMapper instances from providers of its three dependencies. The providers
 * are stored once, through the constructor or the static create, and each get call asks each of
 * them for an instance and passes the three to the mapper's constructor in product, user, comment
 * order.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteEntityDataMapper_Factory implements Factory<NoteEntityDataMapper> {
  private final Provider<ProductEntityDataMapper> productEntityDataMapperProvider;

  private final Provider<UserEntityDataMapper> userEntityDataMapperProvider;

  private final Provider<CommentListItemEntity2CommentMapper> commentEntityDataMapperProvider;

  public NoteEntityDataMapper_Factory(
      Provider<ProductEntityDataMapper> productEntityDataMapperProvider,
      Provider<UserEntityDataMapper> userEntityDataMapperProvider,
      Provider<CommentListItemEntity2CommentMapper> commentEntityDataMapperProvider) {
    // The null checks are plain asserts, active only when the JVM runs with assertions enabled;
    // otherwise a null provider fails only when get calls it.
    assert productEntityDataMapperProvider != null;
    this.productEntityDataMapperProvider = productEntityDataMapperProvider;
    assert userEntityDataMapperProvider != null;
    this.userEntityDataMapperProvider = userEntityDataMapperProvider;
    assert commentEntityDataMapperProvider != null;
    this.commentEntityDataMapperProvider = commentEntityDataMapperProvider;
  }

  @Override
  public NoteEntityDataMapper get() {
    // A new mapper is built per call; whether the delegates are shared between mappers is up to
    // the providers.
    return new NoteEntityDataMapper(
        productEntityDataMapperProvider.get(),
        userEntityDataMapperProvider.get(),
        commentEntityDataMapperProvider.get());
  }

  public static Factory<NoteEntityDataMapper> create(
      Provider<ProductEntityDataMapper> productEntityDataMapperProvider,
      Provider<UserEntityDataMapper> userEntityDataMapperProvider,
      Provider<CommentListItemEntity2CommentMapper> commentEntityDataMapperProvider) {
    return new NoteEntityDataMapper_Factory(
        productEntityDataMapperProvider,
        userEntityDataMapperProvider,
        commentEntityDataMapperProvider);
  }
}
