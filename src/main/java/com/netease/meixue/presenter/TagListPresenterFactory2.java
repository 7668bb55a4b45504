/*
 * Dagger provider for TagListPresenter2: each get makes a new presenter with the no-argument
 * constructor and injects its tag request through the members injector. Callers therefore never
 * share an instance through this factory.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TagListPresenterFactory2 implements Factory<TagListPresenter2> {
  private final MembersInjector<TagListPresenter2> membersInjector;

  public TagListPresenterFactory2(MembersInjector<TagListPresenter2> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TagListPresenter2 get() {
    return MembersInjectors.injectMembers(membersInjector, new TagListPresenter2());
  }

  public static Factory<TagListPresenter2> create(
      MembersInjector<TagListPresenter2> membersInjector) {
    return new TagListPresenterFactory2(membersInjector);
  }
}
