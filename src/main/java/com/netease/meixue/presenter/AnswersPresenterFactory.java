/*
 * Builds an `AnswersPresenter` with its no-argument constructor and then fills its injected fields
 * through the given members injector, as a Dagger `Factory`.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AnswersPresenterFactory implements Factory<AnswersPresenter> {
  private final MembersInjector<AnswersPresenter> membersInjector;

  public AnswersPresenterFactory(MembersInjector<AnswersPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AnswersPresenter get() {
    // Each call returns a new presenter whose fields are set before it is returned.
    return MembersInjectors.injectMembers(membersInjector, new AnswersPresenter());
  }

  public static Factory<AnswersPresenter> create(
      MembersInjector<AnswersPresenter> membersInjector) {
    return new AnswersPresenterFactory(membersInjector);
  }
}
