/*
 * Dagger provider for NoteSharePresenter: on each call, get constructs a new presenter through its
 * package-private constructor. It then passes the presenter to the members injector, which fills
 * every @Inject field before it is returned.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NoteSharePresenterFactory implements Factory<NoteSharePresenter> {
  private final MembersInjector<NoteSharePresenter> membersInjector;

  public NoteSharePresenterFactory(MembersInjector<NoteSharePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public NoteSharePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new NoteSharePresenter());
  }

  public static Factory<NoteSharePresenter> create(
      MembersInjector<NoteSharePresenter> membersInjector) {
    return new NoteSharePresenterFactory(membersInjector);
  }
}
