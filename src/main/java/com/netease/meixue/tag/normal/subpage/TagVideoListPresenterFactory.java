/*
 * Dagger factory for TagVideoListPresenter: each get call builds a new presenter with the
 * no-argument constructor and then runs the members injector on it, so videoRepository is filled
 * before the instance is returned.
 */
package com.netease.meixue.tag.normal.subpage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TagVideoListPresenterFactory implements Factory<TagVideoListPresenter> {
  private final MembersInjector<TagVideoListPresenter> membersInjector;

  public TagVideoListPresenterFactory(MembersInjector<TagVideoListPresenter> membersInjector) {
    // The null check is an assert, so it is skipped unless assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TagVideoListPresenter get() {
    return createInstance();
  }

  public TagVideoListPresenter createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new TagVideoListPresenter());
  }

  public static Factory<TagVideoListPresenter> create(
      MembersInjector<TagVideoListPresenter> membersInjector) {
    return new TagVideoListPresenterFactory(membersInjector);
  }
}
