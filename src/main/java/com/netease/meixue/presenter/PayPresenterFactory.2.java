package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.a.c_2;
import dagger.a.e_2;

public final class PayPresenterFactory implements c_2<PayPresenter> {
  private final MembersInjector<PayPresenter> membersInjector;

  /**
   * The assert only runs when JVM assertions are enabled.
   */
  public PayPresenterFactory(MembersInjector<PayPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PayPresenter get() {  
    // Every call builds a new PayPresenter.
    return e_2.a(membersInjector, new PayPresenter());
  }

  public static c_2<PayPresenter> create(MembersInjector<PayPresenter> membersInjector) {  
    return new PayPresenterFactory(membersInjector);
  }
}
