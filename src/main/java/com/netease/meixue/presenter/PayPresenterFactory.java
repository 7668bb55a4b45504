/*
 * Dagger factory for PayPresenter: get creates an instance with the no-argument constructor and
 * runs the members injector on it before returning it.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PayPresenterFactory implements Factory<PayPresenter> {
  private final MembersInjector<PayPresenter> membersInjector;

  public PayPresenterFactory(MembersInjector<PayPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PayPresenter get() {  
    // A new presenter is created on each call.
    return MembersInjectors.injectMembers(membersInjector, new PayPresenter());
  }

  public static Factory<PayPresenter> create(MembersInjector<PayPresenter> membersInjector) {  
    return new PayPresenterFactory(membersInjector);
  }
}
