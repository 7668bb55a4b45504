/*
 * Builds a SuggestionAdapter for dependency injection. Each get() constructs a fresh adapter and
 * runs the members injector on it before returning it, so this factory never hands out the same
 * instance twice.
 */
package com.netease.meixue.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SuggestionAdapter_Factory implements Factory<SuggestionAdapter> {
  private final MembersInjector<SuggestionAdapter> membersInjector;

  public SuggestionAdapter_Factory(MembersInjector<SuggestionAdapter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SuggestionAdapter get() {  
    return MembersInjectors.injectMembers(membersInjector, new SuggestionAdapter());
  }

  public static Factory<SuggestionAdapter> create(MembersInjector<SuggestionAdapter> membersInjector) {  
    return new SuggestionAdapter_Factory(membersInjector);
  }
}
