/*
 * Supplies UserSummaryAdapter instances. Every get call makes a new adapter with the no-argument
 * constructor and hands it to the stored MembersInjector, which sets its account manager before it
 * is returned.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserSummaryAdapterFactory implements Factory<UserSummaryAdapter> {
  private final MembersInjector<UserSummaryAdapter> membersInjector;

  public UserSummaryAdapterFactory(MembersInjector<UserSummaryAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public UserSummaryAdapter get() {
    return MembersInjectors.injectMembers(membersInjector, new UserSummaryAdapter());
  }

  public static Factory<UserSummaryAdapter> create(
      MembersInjector<UserSummaryAdapter> membersInjector) {
    return new UserSummaryAdapterFactory(membersInjector);
  }
}
