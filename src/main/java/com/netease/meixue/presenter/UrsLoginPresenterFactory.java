package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UrsLoginPresenterFactory implements Factory<UrsLoginPresenter> {
  private final MembersInjector<UrsLoginPresenter> membersInjector;

  public UrsLoginPresenterFactory(MembersInjector<UrsLoginPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public UrsLoginPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new UrsLoginPresenter());
  }

  public static Factory<UrsLoginPresenter> create(
      MembersInjector<UrsLoginPresenter> membersInjector) {
    return new UrsLoginPresenterFactory(membersInjector);
  }
}
