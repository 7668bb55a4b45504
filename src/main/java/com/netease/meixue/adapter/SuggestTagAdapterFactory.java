package com.netease.meixue.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds the adapter with its no-arg constructor and injects its members before handing it out, so
 * callers never receive an uninjected adapter.
 */
public final class SuggestTagAdapterFactory implements Factory<SuggestTagAdapter> {
  private final MembersInjector<SuggestTagAdapter> membersInjector;

  public SuggestTagAdapterFactory(MembersInjector<SuggestTagAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SuggestTagAdapter get() {
    return MembersInjectors.injectMembers(membersInjector, new SuggestTagAdapter());
  }

  public static Factory<SuggestTagAdapter> create(
      MembersInjector<SuggestTagAdapter> membersInjector) {
    return new SuggestTagAdapterFactory(membersInjector);
  }
}
