/*
 * Supplies SearchRepoAdapter instances. get creates a new adapter with the no-argument constructor
 * on every call, then lets the stored MembersInjector set its navigator and account manager.
 * create wraps the constructor.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchRepoAdapterFactory implements Factory<SearchRepoAdapter> {
  private final MembersInjector<SearchRepoAdapter> membersInjector;

  public SearchRepoAdapterFactory(MembersInjector<SearchRepoAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SearchRepoAdapter get() {
    return MembersInjectors.injectMembers(membersInjector, new SearchRepoAdapter());
  }

  public static Factory<SearchRepoAdapter> create(
      MembersInjector<SearchRepoAdapter> membersInjector) {
    return new SearchRepoAdapterFactory(membersInjector);
  }
}
