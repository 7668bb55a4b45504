/*
 * Supplies a RecommendNotesFragment with its dependencies from five Providers through Dagger's
 * MembersInjector. The constructor stores the Providers. Each injectMembers call runs get on every
 * one and writes the results, sending the NotePageUseCase to noteRepository and the
 * NoteListAdapter to noteAdapter.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.NoteListAdapter;
import com.netease.meixue.data.g.note.NotePageUseCase;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendNotesFragmentMembersInjector implements MembersInjector<RecommendNotesFragment> {
  private final Provider<AccountManager> appNavigator;

  private final Provider<ActivityNavigator> tracker;

  private final Provider<LoginInterceptor> resourceHelper;

  private final Provider<NotePageUseCase> repository;

  private final Provider<NoteListAdapter> adapter;

  public RecommendNotesFragmentMembersInjector(
      Provider<AccountManager> appNavigator,
      Provider<ActivityNavigator> tracker,
      Provider<LoginInterceptor> resourceHelper,
      Provider<NotePageUseCase> repository,
      Provider<NoteListAdapter> adapter) {
    // Assert-based null checks have no effect unless assertions are enabled at runtime.
    assert appNavigator != null;
    this.appNavigator = appNavigator;
    assert tracker != null;
    this.tracker = tracker;
    assert resourceHelper != null;
    this.resourceHelper = resourceHelper;
    assert repository != null;
    this.repository = repository;
    assert adapter != null;
    this.adapter = adapter;
  }

  public static MembersInjector<RecommendNotesFragment> create(
      Provider<AccountManager> appNavigator,
      Provider<ActivityNavigator> tracker,
      Provider<LoginInterceptor> resourceHelper,
      Provider<NotePageUseCase> repository,
      Provider<NoteListAdapter> adapter) {
    // Only delegates; building the injector calls no Provider.
    return new RecommendNotesFragmentMembersInjector(
        appNavigator,
        tracker,
        resourceHelper,
        repository,
        adapter);
  }

  @Override
  public void injectMembers(RecommendNotesFragment instance) {
    // A null fragment stops injection before the first Provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appComponent = appNavigator.get();
    instance.userRepository = tracker.get();
    instance.utilsHelper = resourceHelper.get();
    instance.noteRepository = repository.get();
    // This is the last write; a throw from any earlier get leaves noteAdapter as it was.
    instance.noteAdapter = adapter.get();
  }
}
