/*
 * Dagger-style factory for QuestionDetailPresenter. Each get or createInstance call constructs a
 * new presenter and runs the stored MembersInjector on it, so all its @Inject fields are filled
 * before it is returned.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PresenterFactory3 implements Factory {
  private final MembersInjector<QuestionDetailPresenter> membersInjector;

  public QuestionDetailPresenter get() {
    return createInstance();
  }

  public PresenterFactory3(MembersInjector<QuestionDetailPresenter> membersInjector) {
    // Only checked when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public QuestionDetailPresenter createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new QuestionDetailPresenter());
  }

  public static Factory<QuestionDetailPresenter> create(MembersInjector<QuestionDetailPresenter> membersInjector) {
    return new PresenterFactory3(membersInjector);
  }
}
