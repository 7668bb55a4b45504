/*
 * Supplies VideoDetailPresenter for dependency injection: each get constructs a new presenter with
 * its no-argument constructor and then runs the members injector over it, so the presenter's
 * fields are filled before any caller sees it.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VideoDetailPresenterFactory implements Factory<VideoDetailPresenter> {
  private final MembersInjector<VideoDetailPresenter> membersInjector;

  public VideoDetailPresenterFactory(MembersInjector<VideoDetailPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public VideoDetailPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new VideoDetailPresenter());
  }

  public static Factory<VideoDetailPresenter> create(
      MembersInjector<VideoDetailPresenter> membersInjector) {
    return new VideoDetailPresenterFactory(membersInjector);
  }
}
