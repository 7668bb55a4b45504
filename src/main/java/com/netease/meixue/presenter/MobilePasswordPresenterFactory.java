/*
 * Builds MobilePasswordPresenter instances for Dagger. get creates a fresh presenter on each call
 * and injects its fields through the members injector before returning it. create is a static
 * shortcut for the constructor.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MobilePasswordPresenterFactory implements Factory<MobilePasswordPresenter> {
  private final MembersInjector<MobilePasswordPresenter> membersInjector;

  public MobilePasswordPresenterFactory(MembersInjector<MobilePasswordPresenter> membersInjector) {  
    // This is a Java assert, so it runs only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MobilePasswordPresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new MobilePasswordPresenter());
  }

  public static Factory<MobilePasswordPresenter> create(MembersInjector<MobilePasswordPresenter> membersInjector) {    return new MobilePasswordPresenterFactory(membersInjector);
  }
}
