/*
 * Creates a VotePresenter with its public no-argument constructor, then runs the members injector
 * on it so both use cases are set before get returns it.
 */
package com.netease.meixue.goods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VotePresenter_Factory implements Factory<VotePresenter> {
  private final MembersInjector<VotePresenter> membersInjector;

  public VotePresenter_Factory(MembersInjector<VotePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public VotePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new VotePresenter());
  }

  public static Factory<VotePresenter> create(MembersInjector<VotePresenter> membersInjector) {
    return new VotePresenter_Factory(membersInjector);
  }
}
