/*
 * Dagger-style factory for SystemMessagePresenter. Each get or createInstance call constructs a
 * new presenter and runs the stored MembersInjector on it, so messageRepo is filled before it is
 * returned.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SystemMessagePresenterFactory implements Factory {
  private final MembersInjector<SystemMessagePresenter> membersInjector;

  public SystemMessagePresenter get() {
    return createInstance();
  }

  public SystemMessagePresenterFactory(MembersInjector<SystemMessagePresenter> membersInjector) {
    // Only checked when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public SystemMessagePresenter createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new SystemMessagePresenter());
  }

  public static Factory<SystemMessagePresenter> create(MembersInjector<SystemMessagePresenter> membersInjector) {
    return new SystemMessagePresenterFactory(membersInjector);
  }
}
