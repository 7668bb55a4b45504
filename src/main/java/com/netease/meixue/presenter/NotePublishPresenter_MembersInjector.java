/*
 * Injects the four field dependencies of NotePublishPresenter2: the note request, the account
 * session, the event bus and the tag request, each from its own provider. Every injectMembers call
 * queries all four providers anew, so sharing between presenters depends on how each provider is
 * bound.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.g.note.NoteFetch;
import com.netease.meixue.data.request.product.StringPairRequest;
import com.netease.meixue.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotePublishPresenter_MembersInjector
    implements MembersInjector<NotePublishPresenter2> {
  private final Provider<NoteFetch> noteRepoProvider;
  private final Provider<AccountManager> userSessionProvider;
  private final Provider<RxBus> eventBusProvider;
  private final Provider<StringPairRequest> tagRepoProvider;

  public NotePublishPresenter_MembersInjector(
      Provider<NoteFetch> noteRepoProvider,
      Provider<AccountManager> userSessionProvider,
      Provider<RxBus> eventBusProvider,
      Provider<StringPairRequest> tagRepoProvider) {
    // These checks run only when Java assertions are enabled; with them off, a null provider is
    // stored and fails only when injectMembers calls get on it.
    assert noteRepoProvider != null;
    this.noteRepoProvider = noteRepoProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert tagRepoProvider != null;
    this.tagRepoProvider = tagRepoProvider;
  }

  public static MembersInjector<NotePublishPresenter2> create(
      Provider<NoteFetch> noteRepoProvider,
      Provider<AccountManager> userSessionProvider,
      Provider<RxBus> eventBusProvider,
      Provider<StringPairRequest> tagRepoProvider) {
    return new NotePublishPresenter_MembersInjector(
        noteRepoProvider, userSessionProvider, eventBusProvider, tagRepoProvider);
  }

  @Override
  public void injectMembers(NotePublishPresenter2 instance) {
    // A null target fails at once with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are independent, so the order of assignment does not matter; they stay null until
    // this method has run.
    instance.noteRepo = noteRepoProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.tagRepo = tagRepoProvider.get();
  }
}
