/*
 * Builds MobileBindingBindPresenter instances for Dagger. get makes a new presenter on each call
 * and fills its injected fields through the members injector before returning it. create is a
 * static shortcut for the constructor.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MobileBindingBindPresenterFactory implements Factory<MobileBindingBindPresenter> {
  private final MembersInjector<MobileBindingBindPresenter> membersInjector;

  public MobileBindingBindPresenterFactory(MembersInjector<MobileBindingBindPresenter> membersInjector) {  
    // This is a Java assert, so the null check runs only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MobileBindingBindPresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new MobileBindingBindPresenter());
  }

  public static Factory<MobileBindingBindPresenter> create(MembersInjector<MobileBindingBindPresenter> membersInjector) {    return new MobileBindingBindPresenterFactory(membersInjector);
  }
}
