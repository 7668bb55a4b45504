/*
 * Dagger factory that builds an AnswerDetailsPresenter with its no-argument constructor and then
 * fills its injected fields through the members injector.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AnswerDetailsPresenterFactory implements Factory<AnswerDetailsPresenter> {
  private final MembersInjector<AnswerDetailsPresenter> membersInjector;

  public AnswerDetailsPresenterFactory(
      MembersInjector<AnswerDetailsPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AnswerDetailsPresenter get() {
    // Construction and injection happen together, so each get returns a new, fully injected
    // presenter.
    return MembersInjectors.injectMembers(membersInjector, new AnswerDetailsPresenter());
  }

  public static Factory<AnswerDetailsPresenter> create(
      MembersInjector<AnswerDetailsPresenter> membersInjector) {
    return new AnswerDetailsPresenterFactory(membersInjector);
  }
}
