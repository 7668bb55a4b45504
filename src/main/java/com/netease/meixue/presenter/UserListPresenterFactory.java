/*
 * Builds a UserListPresenter with its no-argument constructor, then fills its four request fields
 * through the members injector; each get() returns a new instance.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserListPresenterFactory implements Factory<UserListPresenter> {
  private final MembersInjector<UserListPresenter> membersInjector;

  public UserListPresenterFactory(MembersInjector<UserListPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public UserListPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new UserListPresenter());
  }

  /**
   * Static creator wrapping the members injector.
   */
  public static Factory<UserListPresenter> create(
      MembersInjector<UserListPresenter> membersInjector) {
    return new UserListPresenterFactory(membersInjector);
  }
}
