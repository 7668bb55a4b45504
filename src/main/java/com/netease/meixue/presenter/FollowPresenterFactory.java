/*
 * Dagger provider for FollowPresenter: each get builds a fresh instance with the no-argument
 * constructor and fills its @Inject fields through the given members injector before returning it.
 * create is the static entry that wraps the injector.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FollowPresenterFactory implements Factory<FollowPresenter> {
  private final MembersInjector<FollowPresenter> membersInjector;

  public FollowPresenterFactory(MembersInjector<FollowPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FollowPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new FollowPresenter());
  }

  public static Factory<FollowPresenter> create(
      MembersInjector<FollowPresenter> membersInjector) {
    return new FollowPresenterFactory(membersInjector);
  }
}
