/*
 * Lets the dependency graph obtain VideoListPresenter2 through the Factory interface by pairing
 * the presenter's no-argument constructor with its members injector; create is a static shortcut
 * to the constructor.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory. Each get() builds a new VideoListPresenter2 and injects its fields.
 */
public final class VideoListPresenter2Factory implements Factory<VideoListPresenter2> {
  private final MembersInjector<VideoListPresenter2> membersInjector;

  public VideoListPresenter2Factory(MembersInjector<VideoListPresenter2> membersInjector) {
    // This null check runs only with JVM assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public VideoListPresenter2 get() {
    return MembersInjectors.injectMembers(membersInjector, new VideoListPresenter2());
  }

  public static Factory<VideoListPresenter2> create(MembersInjector<VideoListPresenter2> membersInjector) {
    return new VideoListPresenter2Factory(membersInjector);
  }
}
