/*
 * Each get call builds a new MentionListAdapter through its no-argument constructor, then runs the
 * supplied members injector over it before returning it. The static create method wraps an
 * injector in this factory.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MentionListAdapterFactory implements Factory<MentionListAdapter> {
  private final MembersInjector<MentionListAdapter> injector;

  public MentionListAdapterFactory(MembersInjector<MentionListAdapter> injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public MentionListAdapter get() {
    return provide();
  }

  public MentionListAdapter provide() {
    return MembersInjectors.injectMembers(injector, new MentionListAdapter());
  }

  public static Factory<MentionListAdapter> create(MembersInjector<MentionListAdapter> injector) {
    return new MentionListAdapterFactory(injector);
  }
}
