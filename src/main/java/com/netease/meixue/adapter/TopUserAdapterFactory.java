/*
 * Supplies TopUserAdapter instances. Each get call constructs a new adapter, runs the stored
 * MembersInjector over it and returns it. The static create method builds the factory.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TopUserAdapterFactory implements Factory<TopUserAdapter> {
  private final MembersInjector<TopUserAdapter> membersInjector;

  public TopUserAdapterFactory(MembersInjector<TopUserAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TopUserAdapter get() {
    return MembersInjectors.injectMembers(membersInjector, new TopUserAdapter());
  }

  public static Factory<TopUserAdapter> create(
      MembersInjector<TopUserAdapter> membersInjector) {
    return new TopUserAdapterFactory(membersInjector);
  }
}
