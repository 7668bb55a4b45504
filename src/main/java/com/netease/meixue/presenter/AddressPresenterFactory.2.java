package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AddressPresenterFactory implements Factory<AddressPresenter> {
  private final MembersInjector<AddressPresenter> membersInjector;

  public AddressPresenterFactory(MembersInjector<AddressPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AddressPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new AddressPresenter());
  }

  public static Factory<AddressPresenter> create(
      MembersInjector<AddressPresenter> membersInjector) {
    return new AddressPresenterFactory(membersInjector);
  }
}
