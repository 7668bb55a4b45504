/*
 * Builds NotePublishPresenter instances for Dagger. Each get() constructs a new presenter with a
 * ListFetch from dataManagerProvider, then runs the members injector to fill its @Inject fields.
 * Construction always comes first, so those fields are null only inside the presenter's
 * constructor.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.paging.ListFetch;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotePublishPresenterFactory implements Factory<NotePublishPresenter> {
  private final MembersInjector<NotePublishPresenter> membersInjector;

  private final Provider<ListFetch> dataManagerProvider;

  public NotePublishPresenterFactory(
      MembersInjector<NotePublishPresenter> membersInjector,
      Provider<ListFetch> dataManagerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // on first use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NotePublishPresenter get() {
    return createPresenter();
  }

  public NotePublishPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector, new NotePublishPresenter(dataManagerProvider.get()));
  }
  
  /**
   * Static entry point taking the same arguments as the constructor.
   */
  public static Factory<NotePublishPresenter> create(
      MembersInjector<NotePublishPresenter> membersInjector,
      Provider<ListFetch> dataManagerProvider) {
                    return new NotePublishPresenterFactory(membersInjector, dataManagerProvider);
                  }
}
