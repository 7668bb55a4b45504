/*
 * Supplies QuestionListPresenter objects for Dagger. Each get() call builds a new presenter with
 * its no-argument constructor, then passes it through the stored members injector so its injected
 * fields are set before it is returned.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class QuestionListPresenterFactory implements Factory<QuestionListPresenter> {
  private final MembersInjector<QuestionListPresenter> membersInjector;

  public QuestionListPresenterFactory(MembersInjector<QuestionListPresenter> membersInjector) {
    // The assert runs only when the JVM has assertions enabled. Without them, a null injector is
    // stored and fails later, when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public QuestionListPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new QuestionListPresenter());
  }

  public static Factory<QuestionListPresenter> create(MembersInjector<QuestionListPresenter> membersInjector) {
    return new QuestionListPresenterFactory(membersInjector);
  }
}
