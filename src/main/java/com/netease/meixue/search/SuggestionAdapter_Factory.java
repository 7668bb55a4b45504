package com.netease.meixue.search;

import dagger.MembersInjector;
import dagger.a.c_2;
import dagger.a.e_2;

/**
 * Creates a new SuggestionAdapter on every get(); nothing is cached here.
 */
public final class SuggestionAdapter_Factory implements c_2<SuggestionAdapter> {
  private final MembersInjector<SuggestionAdapter> membersInjector;

  public SuggestionAdapter_Factory(MembersInjector<SuggestionAdapter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SuggestionAdapter get() {  
    // Construction and member injection happen together, so callers never receive an uninjected
    // adapter.
    return e_2.a(membersInjector, new SuggestionAdapter());
  }

  public static c_2<SuggestionAdapter> create(MembersInjector<SuggestionAdapter> membersInjector) {  
    return new SuggestionAdapter_Factory(membersInjector);
  }
}
