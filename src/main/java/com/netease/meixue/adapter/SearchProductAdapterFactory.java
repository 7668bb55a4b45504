/*
 * Builds a SearchProductAdapter through its public no-argument constructor and applies the given
 * members injector, so each get call returns a new instance.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchProductAdapterFactory implements Factory<SearchProductAdapter> {
  private final MembersInjector<SearchProductAdapter> injector;

  public SearchProductAdapterFactory(MembersInjector<SearchProductAdapter> injector) {
    // Checked only when Java assertions are enabled.
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public SearchProductAdapter get() {
    return createInstance();
  }

  public  SearchProductAdapter createInstance() {
    return MembersInjectors.injectMembers(injector, 
        new SearchProductAdapter()
    );
  }

  public static Factory<SearchProductAdapter> create(MembersInjector<SearchProductAdapter> injector) {
    return new SearchProductAdapterFactory(injector);
  }
}
