/*
 * Dagger-style factory for UserListPresenter3. Each get or createInstance call builds a new
 * presenter and runs the stored MembersInjector on it, so its three request fields are filled
 * before it is returned.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserListPresenterFactory3 implements Factory {
  private final MembersInjector<UserListPresenter3> membersInjector;

  public UserListPresenter3 get() {
    return createInstance();
  }

  public UserListPresenterFactory3(MembersInjector<UserListPresenter3> membersInjector) {
    // Only checked when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public UserListPresenter3 createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new UserListPresenter3());
  }

  public static Factory<UserListPresenter3> create(MembersInjector<UserListPresenter3> membersInjector) {
    return new UserListPresenterFactory3(membersInjector);
  }
}
