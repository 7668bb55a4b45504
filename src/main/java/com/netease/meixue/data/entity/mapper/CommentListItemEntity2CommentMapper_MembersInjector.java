/*
 * Fills the user mapper field of CommentListItemEntity2CommentMapper from a provider.
 * injectMembers rejects a null instance and pulls a value from the provider on each call. The
 * static helper does the same assignment using a provider the caller passes in.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentListItemEntity2CommentMapper_MembersInjector implements MembersInjector<CommentListItemEntity2CommentMapper> {
  private final Provider<UserEntityDataMapper> mUserEntityDataMapperProvider;

  public CommentListItemEntity2CommentMapper_MembersInjector(
      Provider<UserEntityDataMapper> mUserEntityDataMapperProvider) {
    assert mUserEntityDataMapperProvider != null;
    this.mUserEntityDataMapperProvider = mUserEntityDataMapperProvider;
  }

  public static MembersInjector<CommentListItemEntity2CommentMapper> create(
      Provider<UserEntityDataMapper> mUserEntityDataMapperProvider) {
      return new CommentListItemEntity2CommentMapper_MembersInjector(mUserEntityDataMapperProvider);
  }

  @Override
  public void injectMembers(CommentListItemEntity2CommentMapper instance) {
    // Throws an explicit NullPointerException with a message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userEntityDataMapper = mUserEntityDataMapperProvider.get();
  }

  /**
   * No null check here; a null instance fails on the field write.
   */
  public static void injectMUserEntityDataMapper(CommentListItemEntity2CommentMapper instance, Provider<UserEntityDataMapper> mUserEntityDataMapperProvider) {
    instance.userEntityDataMapper = mUserEntityDataMapperProvider.get();
  }
}
