/*
 * Creates a new HomeFollowAdapter on every get() and passes it through the members injector, so
 * its @Inject fields are filled before the adapter is returned.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomeFollowAdapterFactory implements Factory<HomeFollowAdapter> {
  private final MembersInjector<HomeFollowAdapter> membersInjector;

  public HomeFollowAdapterFactory(MembersInjector<HomeFollowAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public HomeFollowAdapter get() {
    return MembersInjectors.injectMembers(membersInjector, new HomeFollowAdapter());
  }

  public static Factory<HomeFollowAdapter> create(MembersInjector<HomeFollowAdapter> membersInjector) {
    return new HomeFollowAdapterFactory(membersInjector);
  }
}
