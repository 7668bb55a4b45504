/*
 * Builds SplashPresenter2 for Dagger. get() creates a new presenter, whose constructor opens the
 * "ne_beauty" preferences, then hands it to the members injector to set its injected fields before
 * returning it.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SplashPresenter2Factory implements Factory<SplashPresenter2> {
  private final MembersInjector<SplashPresenter2> membersInjector;

  public SplashPresenter2Factory(MembersInjector<SplashPresenter2> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SplashPresenter2 get() {
    return MembersInjectors.injectMembers(membersInjector, new SplashPresenter2());
  }

  public static Factory<SplashPresenter2> create(MembersInjector<SplashPresenter2> membersInjector) {
    return new SplashPresenter2Factory(membersInjector);
  }
}
