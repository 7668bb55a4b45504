/*
 * Each get() constructs a new TagProductPresenter and passes it through the stored MembersInjector
 * before returning it, so the presenter arrives with its injected fields applied. create is a
 * static shortcut for the constructor.
 */
package com.netease.meixue.tag.normal.subpage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TagProductPresenterFactory implements Factory<TagProductPresenter> {
  private final MembersInjector<TagProductPresenter> injector;

  public TagProductPresenterFactory(MembersInjector<TagProductPresenter> injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public TagProductPresenter get() {
    return MembersInjectors.injectMembers(injector, new TagProductPresenter());
  }

  public static Factory<TagProductPresenter> create(MembersInjector<TagProductPresenter> injector) {
    return new TagProductPresenterFactory(injector);
  }
}
