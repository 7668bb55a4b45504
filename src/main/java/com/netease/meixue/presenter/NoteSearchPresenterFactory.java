/*
 * Dagger factory that builds a NoteSearchPresenter by passing one use case from its provider to
 * the constructor on each get(). The null assert only runs when assertions are enabled.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.g.search.SearchPageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteSearchPresenterFactory implements Factory<NoteSearchPresenter> {
  private final Provider<SearchPageUseCase> noteSearchRepoProvider;

  public NoteSearchPresenterFactory(Provider<SearchPageUseCase> noteSearchRepoProvider) {
    assert noteSearchRepoProvider != null;
    this.noteSearchRepoProvider = noteSearchRepoProvider;
  }

  @Override
  public NoteSearchPresenter get() {
    return new NoteSearchPresenter(noteSearchRepoProvider.get());
  }

  public static Factory<NoteSearchPresenter> create(Provider<SearchPageUseCase> noteSearchRepoProvider) {
    return new NoteSearchPresenterFactory(noteSearchRepoProvider);
  }
}
