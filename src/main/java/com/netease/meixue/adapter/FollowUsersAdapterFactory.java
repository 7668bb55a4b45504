/*
 * Dagger factory that returns a new FollowUsersAdapter on each get. It builds the adapter with the
 * no-argument constructor, then passes it through the members injector so any injected fields are
 * filled before it is returned.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FollowUsersAdapterFactory implements Factory<FollowUsersAdapter> {
  private final MembersInjector<FollowUsersAdapter> membersInjector;

  @Override
  public FollowUsersAdapter get() {
    return createInstance();
  }

  public FollowUsersAdapterFactory(MembersInjector<FollowUsersAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public FollowUsersAdapter createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new FollowUsersAdapter());
  }

  public static Factory<FollowUsersAdapter> create(
      MembersInjector<FollowUsersAdapter> membersInjector) {
    return new FollowUsersAdapterFactory(membersInjector);
  }
}
