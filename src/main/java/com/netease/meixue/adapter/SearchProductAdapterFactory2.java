/*
 * Supplies SearchProductAdapter2 instances for dependency injection: get builds a new adapter with
 * its empty constructor and passes it to the stored members injector, which sets the navigator
 * field before the adapter is returned.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchProductAdapterFactory2 implements Factory<SearchProductAdapter2> {
  private final MembersInjector<SearchProductAdapter2> membersInjector;

  public SearchProductAdapterFactory2(MembersInjector<SearchProductAdapter2> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SearchProductAdapter2 get() {
    return MembersInjectors.injectMembers(membersInjector, new SearchProductAdapter2());
  }

  public static Factory<SearchProductAdapter2> create(
      MembersInjector<SearchProductAdapter2> membersInjector) {
    return new SearchProductAdapterFactory2(membersInjector);
  }
}
