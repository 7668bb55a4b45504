/*
 * Supplies FollowTagsAdapter instances. Each get call builds a new adapter with its no-argument
 * constructor, then passes it through the stored MembersInjector before returning it. create is a
 * static shorthand for the constructor.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FollowTagsAdapterFactory implements Factory<FollowTagsAdapter> {
  private final MembersInjector<FollowTagsAdapter> membersInjector;

  public FollowTagsAdapterFactory(MembersInjector<FollowTagsAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FollowTagsAdapter get() {
    return MembersInjectors.injectMembers(membersInjector, new FollowTagsAdapter());
  }

  public static Factory<FollowTagsAdapter> create(
      MembersInjector<FollowTagsAdapter> membersInjector) {
    return new FollowTagsAdapterFactory(membersInjector);
  }
}
