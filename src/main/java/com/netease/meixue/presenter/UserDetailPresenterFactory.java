/*
 * Dagger factory for UserDetailPresenter. Each get builds a fresh presenter with the no-argument
 * constructor and fills its injected fields through the members injector passed at construction.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserDetailPresenterFactory implements Factory<UserDetailPresenter> {
  private final MembersInjector<UserDetailPresenter> membersInjector;

  public UserDetailPresenterFactory(MembersInjector<UserDetailPresenter> membersInjector) {
    assert membersInjector != null;
    // The assert only checks for null when assertions are enabled.
    this.membersInjector = membersInjector;
  }

  @Override
  public UserDetailPresenter get() {
    return createPresenter();
  }

  public UserDetailPresenter createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new UserDetailPresenter());
  }

  public static Factory<UserDetailPresenter> create(MembersInjector<UserDetailPresenter> membersInjector) {
    return new UserDetailPresenterFactory(membersInjector);
  }
}
