/*
 * Builds a TagNotePresenter with the no-argument constructor and runs the stored MembersInjector
 * on it. Each get() therefore returns a new presenter with the injector's fields applied.
 */
package com.netease.meixue.tag.normal.subpage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TagNotePresenterFactory implements Factory<TagNotePresenter> {
  private final MembersInjector<TagNotePresenter> injector;

  public TagNotePresenterFactory(MembersInjector<TagNotePresenter> injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public TagNotePresenter get() {
    return MembersInjectors.injectMembers(injector, new TagNotePresenter());
  }

  public static Factory<TagNotePresenter> create(MembersInjector<TagNotePresenter> injector) {
    return new TagNotePresenterFactory(injector);
  }
}
