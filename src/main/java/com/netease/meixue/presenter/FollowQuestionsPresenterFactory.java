/*
 * Builds FollowQuestionsPresenter instances for Dagger. Each get call creates a new presenter with
 * the no-argument constructor and hands it to the stored members injector, which sets the two
 * injected request fields before the presenter is returned.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FollowQuestionsPresenterFactory implements Factory<FollowQuestionsPresenter> {
  private final MembersInjector<FollowQuestionsPresenter> membersInjector;

  public FollowQuestionsPresenterFactory(
      MembersInjector<FollowQuestionsPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FollowQuestionsPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new FollowQuestionsPresenter());
  }

  public static Factory<FollowQuestionsPresenter> create(
      MembersInjector<FollowQuestionsPresenter> membersInjector) {
    return new FollowQuestionsPresenterFactory(membersInjector);
  }
}
