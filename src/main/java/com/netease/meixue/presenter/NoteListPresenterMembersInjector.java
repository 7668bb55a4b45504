/*
 * Fills the four @Inject fields of NoteListPresenter2 (both fetch requests, the praise presenter
 * and the RxBus) from providers. The presenter's methods and callbacks use all four, so
 * injectMembers must run before attachView, loadNotes or deleteNote; NoteListPresenterFactory2
 * runs a members injector right after the no-arg constructor.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.g.note.ProductSearchFetch;
import com.netease.meixue.data.g.note.TagFetch;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteListPresenterMembersInjector implements MembersInjector<NoteListPresenter2> {
  private final Provider<ProductSearchFetch> noteRepoProvider;
  private final Provider<TagFetch> noteCursorRepoProvider;
  private final Provider<PraisePresenter> praiseManagerProvider;
  private final Provider<RxBus> eventBusProvider;

  public NoteListPresenterMembersInjector(Provider<ProductSearchFetch> noteRepoProvider, Provider<TagFetch> noteCursorRepoProvider, Provider<PraisePresenter> praiseManagerProvider, Provider<RxBus> eventBusProvider) {
    // These asserts only check when assertions are enabled; otherwise a null provider is stored
    // and fails later at injection.
    assert noteRepoProvider != null;
    this.noteRepoProvider = noteRepoProvider;
    assert noteCursorRepoProvider != null;
    this.noteCursorRepoProvider = noteCursorRepoProvider;
    assert praiseManagerProvider != null;
    this.praiseManagerProvider = praiseManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<NoteListPresenter2> create(Provider<ProductSearchFetch> noteRepoProvider, Provider<TagFetch> noteCursorRepoProvider, Provider<PraisePresenter> praiseManagerProvider, Provider<RxBus> eventBusProvider) {  
    return new NoteListPresenterMembersInjector(noteRepoProvider, noteCursorRepoProvider, praiseManagerProvider, eventBusProvider);
  }

  @Override 
  public void injectMembers(NoteListPresenter2 instance) {  
    // A null target fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection, so every presenter receives whatever
    // instance that provider's scope yields.
    instance.noteRepository = noteRepoProvider.get();
    instance.noteCursorRepository = noteCursorRepoProvider.get();
    instance.praiseManager = praiseManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
}
