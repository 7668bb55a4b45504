/*
 * Supplies NotePublishPresenter2 instances for Dagger. Each get call builds a new presenter with
 * its package-private constructor, then runs the members injector so all four injected fields are
 * filled before the instance is returned.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NotePublishPresenter_Factory implements Factory<NotePublishPresenter2> {
  private final MembersInjector<NotePublishPresenter2> membersInjector;

  public NotePublishPresenter_Factory(MembersInjector<NotePublishPresenter2> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public NotePublishPresenter2 get() {
    return createInstance();
  }

  public NotePublishPresenter2 createInstance() {
    // Nothing is cached here, so every call returns a distinct presenter.
    return MembersInjectors.injectMembers(membersInjector, new NotePublishPresenter2());
  }

  public static Factory<NotePublishPresenter2> create(
      MembersInjector<NotePublishPresenter2> membersInjector) {
    return new NotePublishPresenter_Factory(membersInjector);
  }
}
