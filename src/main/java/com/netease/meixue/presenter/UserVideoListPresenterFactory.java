package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.a.c_2;
import dagger.a.e_2;

/**
 * Builds with the no-arg constructor, then passes the result with the members injector to e_2.a.
 */
public final class UserVideoListPresenterFactory implements c_2<UserVideoListPresenter> {
  private final MembersInjector<UserVideoListPresenter> membersInjector;

  public UserVideoListPresenterFactory(MembersInjector<UserVideoListPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override 
  public UserVideoListPresenter get() {  
    return e_2.a(membersInjector, new UserVideoListPresenter()
    );
  }

  public static c_2<UserVideoListPresenter> create(MembersInjector<UserVideoListPresenter> membersInjector) {  
    return new UserVideoListPresenterFactory(membersInjector);
  }

  /**
   * Same construction as get().
   */
  public UserVideoListPresenter createPresenter() {
    return e_2.a(membersInjector, new UserVideoListPresenter()
    );
  }
}
