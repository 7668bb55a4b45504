package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.a.c_2;
import dagger.a.e_2;

public final class MobileBindingPresenterFactory implements c_2<MobileBindingPresenter> {
  private final MembersInjector<MobileBindingPresenter> membersInjector;

  /**
   * The assert only checks when JVM assertions are enabled.
   */
  public MobileBindingPresenterFactory(MembersInjector<MobileBindingPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MobileBindingPresenter get() {  
    // Every call builds a new presenter rather than reusing one.
    return e_2.a(membersInjector, new MobileBindingPresenter());
  }

  public static c_2<MobileBindingPresenter> create(MembersInjector<MobileBindingPresenter> membersInjector) {  
    return new MobileBindingPresenterFactory(membersInjector);
  }
}
