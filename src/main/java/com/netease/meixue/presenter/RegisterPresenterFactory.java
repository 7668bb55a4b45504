/*
 * Provides a fresh RegisterPresenter on every get. The no-argument constructor runs, then the
 * stored MembersInjector fills the injected fields before the instance is returned.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> membersInjector;

  public RegisterPresenterFactory(MembersInjector<RegisterPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override public RegisterPresenter get() {  
    return createPresenter();
  }

  public RegisterPresenter createPresenter() {  
    // Each call makes a new instance, so nothing is cached between callers.
    return MembersInjectors.injectMembers(membersInjector, new RegisterPresenter());
  }

  public static Factory<RegisterPresenter> create(MembersInjector<RegisterPresenter> membersInjector) {  
    return new RegisterPresenterFactory(membersInjector);
  }
}
