package com.netease.meixue.search.a;

import dagger.MembersInjector;
import dagger.a.c_2;
import dagger.a.e_2;

/**
 * Creates a new SearchVideoAdapter on every get(), injecting its members before returning it.
 */
public final class SearchVideoAdapter_Factory implements c_2<SearchVideoAdapter> {
  private final MembersInjector<SearchVideoAdapter> membersInjector;

  public SearchVideoAdapter_Factory(MembersInjector<SearchVideoAdapter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SearchVideoAdapter get() {  
    // No instance is shared between calls.
    return e_2.a(membersInjector, new SearchVideoAdapter());
  }

  public static c_2<SearchVideoAdapter> create(MembersInjector<SearchVideoAdapter> membersInjector) {  
    return new SearchVideoAdapter_Factory(membersInjector);
  }
}
