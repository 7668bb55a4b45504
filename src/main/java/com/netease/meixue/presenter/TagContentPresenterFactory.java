/*
 * Supplies TagContentPresenter objects for Dagger. Each get() makes a new presenter with the
 * no-argument constructor and returns it only after the members injector has filled its injected
 * fields.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TagContentPresenterFactory implements Factory<TagContentPresenter> {
  private final MembersInjector<TagContentPresenter> membersInjector;

  public TagContentPresenterFactory(MembersInjector<TagContentPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TagContentPresenter get() {
    // The injector runs after construction, so the empty constructor must not use any injected
    // field.
    return MembersInjectors.injectMembers(membersInjector, new TagContentPresenter());
  }

  public static Factory<TagContentPresenter> create(MembersInjector<TagContentPresenter> membersInjector) {
    return new TagContentPresenterFactory(membersInjector);
  }
}
