/*
 * Dagger factory that gives a new UserVideoListPresenter on each call; videoRepository is the only
 * field the injection fills.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds with the no-arg constructor, then passes the result with the members injector to MembersInjectors.injectMembers.
 */
public final class UserVideoListPresenterFactory implements Factory<UserVideoListPresenter> {
  private final MembersInjector<UserVideoListPresenter> membersInjector;

  public UserVideoListPresenterFactory(MembersInjector<UserVideoListPresenter> membersInjector) {
    // This assert only checks when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override 
  public UserVideoListPresenter get() {  
    // The presenter's videoRepository is null until injectMembers returns.
    return MembersInjectors.injectMembers(membersInjector, new UserVideoListPresenter()
    );
  }

  public static Factory<UserVideoListPresenter> create(MembersInjector<UserVideoListPresenter> membersInjector) {  
    return new UserVideoListPresenterFactory(membersInjector);
  }

  /**
   * Same as get().
   */
  public UserVideoListPresenter createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new UserVideoListPresenter()
    );
  }
}
