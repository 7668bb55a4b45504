/*
 * Dagger factory for LoginChoosePresenter. Each get returns a new presenter built with the
 * no-argument constructor, with its fields then filled by the members injector handed in.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginChoosePresenterFactory implements Factory<LoginChoosePresenter> {
  private final MembersInjector<LoginChoosePresenter> membersInjector;

  public LoginChoosePresenterFactory(MembersInjector<LoginChoosePresenter> membersInjector) {
    assert membersInjector != null;
    // The assert only runs when assertions are enabled.
    this.membersInjector = membersInjector;
  }

  @Override
  public LoginChoosePresenter get() {
    return createPresenter();
  }

  public LoginChoosePresenter createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new LoginChoosePresenter());
  }

  public static Factory<LoginChoosePresenter> create(MembersInjector<LoginChoosePresenter> membersInjector) {
    return new LoginChoosePresenterFactory(membersInjector);
  }
}
