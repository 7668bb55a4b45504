/*
 * Creates TagPresenter instances for dependency injection: each get builds a new presenter with
 * the no-argument constructor, then fills its @Inject fields through the supplied members injector
 * before returning it.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TagPresenterFactory implements Factory<TagPresenter> {
  private final MembersInjector<TagPresenter> membersInjector;

  public TagPresenterFactory(MembersInjector<TagPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TagPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new TagPresenter());
  }

  public static Factory<TagPresenter> create(MembersInjector<TagPresenter> membersInjector) {
    return new TagPresenterFactory(membersInjector);
  }
}
