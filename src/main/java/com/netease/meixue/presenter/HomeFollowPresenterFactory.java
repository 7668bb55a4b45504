package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory. Each get() builds a new HomeFollowPresenter and injects its fields.
 */
public final class HomeFollowPresenterFactory implements Factory<HomeFollowPresenter> {
  private final MembersInjector<HomeFollowPresenter> membersInjector;

  public HomeFollowPresenterFactory(MembersInjector<HomeFollowPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public HomeFollowPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new HomeFollowPresenter());
  }

  public static Factory<HomeFollowPresenter> create(MembersInjector<HomeFollowPresenter> membersInjector) {
    return new HomeFollowPresenterFactory(membersInjector);
  }
}
