/*
 * Builds MyAnswerPresenter instances for Dagger. get creates a new presenter on each call and
 * fills its injected fields through the members injector. create is a static shortcut for the
 * constructor.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyAnswerPresenterFactory implements Factory<MyAnswerPresenter> {
  private final MembersInjector<MyAnswerPresenter> membersInjector;

  public MyAnswerPresenterFactory(MembersInjector<MyAnswerPresenter> membersInjector) {  
    // This is a Java assert, so it runs only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MyAnswerPresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new MyAnswerPresenter());
  }

  public static Factory<MyAnswerPresenter> create(MembersInjector<MyAnswerPresenter> membersInjector) {    return new MyAnswerPresenterFactory(membersInjector);
  }
}
