/*
 * Builds UserListPresenter2 instances for Dagger by creating one with the no-argument constructor
 * and running the members injector so its two request fields are set.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserListPresenterFactory2 implements Factory
{
  private final MembersInjector<UserListPresenter2> membersInjector;

    public Object get() {
        return newInstance();
    }

  public UserListPresenterFactory2(MembersInjector<UserListPresenter2> membersInjector)
  {
      assert (membersInjector != null);
      this.membersInjector = membersInjector;
  }

  public UserListPresenter2 newInstance()
  {
    // Every call yields a new presenter, whose pageParam stays null until initParam is called on
    // it.
    return MembersInjectors.injectMembers(this.membersInjector, new UserListPresenter2());
  }

  public static Factory<UserListPresenter2> create(MembersInjector<UserListPresenter2> membersInjector)
  {
    return new UserListPresenterFactory2(membersInjector);
  }
}
