/*
 * Builds a SearchVideoAdapter for dependency injection. Every get() call constructs a new adapter,
 * runs the members injector on it and returns that instance, so this factory never shares adapters
 * between callers.
 */
package com.netease.meixue.search.a;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchVideoAdapter_Factory implements Factory<SearchVideoAdapter> {
  private final MembersInjector<SearchVideoAdapter> membersInjector;

  public SearchVideoAdapter_Factory(MembersInjector<SearchVideoAdapter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SearchVideoAdapter get() {  
    return MembersInjectors.injectMembers(membersInjector, new SearchVideoAdapter());
  }

  public static Factory<SearchVideoAdapter> create(MembersInjector<SearchVideoAdapter> membersInjector) {  
    return new SearchVideoAdapter_Factory(membersInjector);
  }
}
