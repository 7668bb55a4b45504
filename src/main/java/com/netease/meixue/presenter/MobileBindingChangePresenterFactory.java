/*
 * Builds MobileBindingChangePresenter instances for Dagger. get creates a new presenter on each
 * call and injects its fields through the members injector before returning it. create is a static
 * shortcut for the constructor.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MobileBindingChangePresenterFactory implements Factory<MobileBindingChangePresenter> {
  private final MembersInjector<MobileBindingChangePresenter> membersInjector;

  public MobileBindingChangePresenterFactory(MembersInjector<MobileBindingChangePresenter> membersInjector) {  
    // This is a Java assert, so the check is active only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MobileBindingChangePresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new MobileBindingChangePresenter());
  }

  public static Factory<MobileBindingChangePresenter> create(MembersInjector<MobileBindingChangePresenter> membersInjector) {    return new MobileBindingChangePresenterFactory(membersInjector);
  }
}
