/*
 * Dagger factory that returns a new FeedBackImageAdapter on each get. It builds the adapter with
 * the no-argument constructor, then runs it through the members injector so any injected fields
 * are set before it is returned.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InjectedFactory implements Factory<FeedBackImageAdapter> {
  private final MembersInjector<FeedBackImageAdapter> membersInjector;

  @Override
  public FeedBackImageAdapter get() {
    return createInstance();
  }

  public InjectedFactory(MembersInjector<FeedBackImageAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public FeedBackImageAdapter createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new FeedBackImageAdapter());
  }

  public static Factory<FeedBackImageAdapter> create(
      MembersInjector<FeedBackImageAdapter> membersInjector) {
    return new InjectedFactory(membersInjector);
  }
}
