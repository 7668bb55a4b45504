/*
 * Dagger factory for MyAddressPresenter: each get() builds a new presenter with its no-argument
 * constructor and passes it to the members injector, which fills the injected fields before the
 * presenter is returned; create only wraps the constructor.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyAddressPresenterFactory implements Factory<MyAddressPresenter> {
  private final MembersInjector<MyAddressPresenter> membersInjector;

  public MyAddressPresenterFactory(MembersInjector<MyAddressPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MyAddressPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new MyAddressPresenter());
  }

  public static Factory<MyAddressPresenter> create(
      MembersInjector<MyAddressPresenter> membersInjector) {
    return new MyAddressPresenterFactory(membersInjector);
  }
}
