/*
 * Puts VideoPlayerPresenter into Dagger's graph. create() wraps the injector it is given. get()
 * runs the presenter's no-argument constructor and passes the new object through that injector
 * before returning it, so callers never get a presenter whose fields are unset.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory. Each get() builds a new VideoPlayerPresenter and injects its fields.
 */
public final class VideoPlayerPresenterFactory implements Factory<VideoPlayerPresenter> {
  private final MembersInjector<VideoPlayerPresenter> membersInjector;

  public VideoPlayerPresenterFactory(MembersInjector<VideoPlayerPresenter> membersInjector) {
    // The assert runs only when assertions are enabled; otherwise a null injector is stored and
    // fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public VideoPlayerPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new VideoPlayerPresenter());
  }

  public static Factory<VideoPlayerPresenter> create(MembersInjector<VideoPlayerPresenter> membersInjector) {
    return new VideoPlayerPresenterFactory(membersInjector);
  }
}
