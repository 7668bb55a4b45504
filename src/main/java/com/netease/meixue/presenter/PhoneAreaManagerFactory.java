/*
 * Supplies PhoneAreaManager instances through Dagger's Factory interface. Each call creates a
 * manager from the current Context given by the provider, then runs the members injector to set
 * its cache store.
 */
package com.netease.meixue.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PhoneAreaManagerFactory implements Factory<PhoneAreaManager> {
  private final MembersInjector<PhoneAreaManager> membersInjector;

  private final Provider<Context> contextProvider;

  public PhoneAreaManagerFactory(MembersInjector<PhoneAreaManager> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhoneAreaManager get() {  
    // The constructor takes the context, and the injector then sets configStore. getCountryCodes
    // depends on that field and must not be called before this runs.
    return MembersInjectors.injectMembers(membersInjector, new PhoneAreaManager(contextProvider.get()));
  }

  public static Factory<PhoneAreaManager> create(MembersInjector<PhoneAreaManager> membersInjector, Provider<Context> contextProvider) {  
    return new PhoneAreaManagerFactory(membersInjector, contextProvider);
  }
}
