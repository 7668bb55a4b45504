/*
 * Dagger factory that creates an AnswerSlidePresenter with its empty constructor and then injects
 * its fields, returning a new presenter on each get.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AnswerSlidePresenterFactory implements Factory<AnswerSlidePresenter> {
  private final MembersInjector<AnswerSlidePresenter> membersInjector;

  public AnswerSlidePresenterFactory(MembersInjector<AnswerSlidePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AnswerSlidePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new AnswerSlidePresenter());
  }

  public static Factory<AnswerSlidePresenter> create(
      MembersInjector<AnswerSlidePresenter> membersInjector) {
    return new AnswerSlidePresenterFactory(membersInjector);
  }
}
