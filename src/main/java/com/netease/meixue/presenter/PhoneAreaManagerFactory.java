package com.netease.meixue.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.a.c_2;
import dagger.a.e_2;

import javax.inject.Provider;

public final class PhoneAreaManagerFactory implements c_2<PhoneAreaManager> {
  private final MembersInjector<PhoneAreaManager> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * The assert only checks when JVM assertions are enabled.
   */
  public PhoneAreaManagerFactory(MembersInjector<PhoneAreaManager> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhoneAreaManager get() {  
    // The context is fetched from its provider on every call. configStore is not set by this
    // constructor.
    return e_2.a(membersInjector, new PhoneAreaManager(contextProvider.get()));
  }

  public static c_2<PhoneAreaManager> create(MembersInjector<PhoneAreaManager> membersInjector, Provider<Context> contextProvider) {  
    return new PhoneAreaManagerFactory(membersInjector, contextProvider);
  }
}
