/*
 * Creates CommentListItemEntity2CommentMapper for the injector. It builds the mapper with the
 * no-arg constructor and then runs the members injector, so the returned mapper already has its
 * user mapper set.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CommentListItemEntity2CommentMapper_Factory implements Factory<CommentListItemEntity2CommentMapper> {
  private final MembersInjector<CommentListItemEntity2CommentMapper> commentListItemEntity2CommentMapperMembersInjector;

  public CommentListItemEntity2CommentMapper_Factory(
      MembersInjector<CommentListItemEntity2CommentMapper> commentListItemEntity2CommentMapperMembersInjector) {
    // Checked only when assertions are enabled.
    assert commentListItemEntity2CommentMapperMembersInjector != null;
    this.commentListItemEntity2CommentMapperMembersInjector = commentListItemEntity2CommentMapperMembersInjector;
  }

  @Override
  public CommentListItemEntity2CommentMapper get() {
    // injectMembers fills the field on the new instance and returns that same instance.
    return MembersInjectors.injectMembers(commentListItemEntity2CommentMapperMembersInjector, new CommentListItemEntity2CommentMapper());
  }

  /**
   * Returns a new factory on each call, bound to the given injector.
   */
  public static Factory<CommentListItemEntity2CommentMapper> create(
      MembersInjector<CommentListItemEntity2CommentMapper> commentListItemEntity2CommentMapperMembersInjector) {
    return new CommentListItemEntity2CommentMapper_Factory(commentListItemEntity2CommentMapperMembersInjector);
  }
}
