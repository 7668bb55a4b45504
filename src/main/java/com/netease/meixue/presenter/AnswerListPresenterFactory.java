/*
 * Builds AnswerListPresenter instances for Dagger. get creates a new presenter on each call and
 * fills its injected fields through the members injector before returning it. create is a static
 * shortcut for the constructor.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AnswerListPresenterFactory implements Factory<AnswerListPresenter> {
  private final MembersInjector<AnswerListPresenter> membersInjector;

  public AnswerListPresenterFactory(MembersInjector<AnswerListPresenter> membersInjector) {  
    // This is a Java assert, so it runs only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AnswerListPresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new AnswerListPresenter());
  }

  public static Factory<AnswerListPresenter> create(MembersInjector<AnswerListPresenter> membersInjector) {    return new AnswerListPresenterFactory(membersInjector);
  }
}
