/*
 * Builds SplashPresenter instances for Dagger. get() calls the no-argument constructor for a new
 * object each time, then passes it through the stored members injector, which sets the injected
 * fields before the presenter is returned.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;

  public SplashPresenterFactory(MembersInjector<SplashPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SplashPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new SplashPresenter());
  }

  public static Factory<SplashPresenter> create(MembersInjector<SplashPresenter> membersInjector) {
    return new SplashPresenterFactory(membersInjector);
  }
}
