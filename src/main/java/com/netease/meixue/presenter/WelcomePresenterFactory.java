/*
 * Puts WelcomePresenter into Dagger's graph. get() runs the empty @Inject constructor, then the
 * injector given to create() fills the fields that enter() depends on.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory. Each get() builds a new WelcomePresenter and injects its fields.
 */
public final class WelcomePresenterFactory implements Factory<WelcomePresenter> {
  private final MembersInjector<WelcomePresenter> membersInjector;

  public WelcomePresenterFactory(MembersInjector<WelcomePresenter> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public WelcomePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new WelcomePresenter());
  }

  public static Factory<WelcomePresenter> create(MembersInjector<WelcomePresenter> membersInjector) {
    return new WelcomePresenterFactory(membersInjector);
  }
}
