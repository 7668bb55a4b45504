/*
 * Supplies VerifiedUserAdapter instances. get constructs a fresh adapter each time and passes it
 * through the stored MembersInjector before returning it. create is the static way to build the
 * factory.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VerifiedUserAdapterFactory implements Factory<VerifiedUserAdapter> {
  private final MembersInjector<VerifiedUserAdapter> membersInjector;

  public VerifiedUserAdapterFactory(MembersInjector<VerifiedUserAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public VerifiedUserAdapter get() {
    return MembersInjectors.injectMembers(membersInjector, new VerifiedUserAdapter());
  }

  public static Factory<VerifiedUserAdapter> create(
      MembersInjector<VerifiedUserAdapter> membersInjector) {
    return new VerifiedUserAdapterFactory(membersInjector);
  }
}
