/*
 * Sets the injectable fields of a SearchNoteFragment through Dagger's MembersInjector contract.
 * The five providers are stored once, at construction. On each injectMembers call, the first three
 * go to the static helpers of BaseTrackingFragmentMembersInjector, which set the base-class
 * fields. Then a NoteSearchPresenter and a CommonNoteAdapter are pulled and assigned to the
 * fragment's own fields.
 */
package com.netease.meixue.search.resultpage;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.CommonNoteAdapter;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.NoteSearchPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchNoteFragmentInjector implements MembersInjector<SearchNoteFragment> {
  private final Provider<AccountManager> sessionProvider;

  private final Provider<ActivityNavigator> repoProvider;

  private final Provider<LoginInterceptor> prefsProvider;

  private final Provider<NoteSearchPresenter> presenterProvider;

  private final Provider<CommonNoteAdapter> adapterProvider;

  public SearchNoteFragmentInjector(
      Provider<AccountManager> sessionProvider,
      Provider<ActivityNavigator> repoProvider,
      Provider<LoginInterceptor> prefsProvider,
      Provider<NoteSearchPresenter> presenterProvider,
      Provider<CommonNoteAdapter> adapterProvider) {
    // Java assertions run only when enabled, so with them off a null provider is stored anyway and
    // the failure appears later, when it is first used.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static form of the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<SearchNoteFragment> create(
      Provider<AccountManager> sessionProvider,
      Provider<ActivityNavigator> repoProvider,
      Provider<LoginInterceptor> prefsProvider,
      Provider<NoteSearchPresenter> presenterProvider,
      Provider<CommonNoteAdapter> adapterProvider) {
    return new SearchNoteFragmentInjector(
        sessionProvider, repoProvider, prefsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SearchNoteFragment instance) {
    injectFragment(instance);
  }

  /**
   * Rejects null before any provider is asked for a value, then sets the base-class members ahead
   * of the fragment's own. get() runs on every injection, so whether two fragments share one
   * presenter or adapter depends on each provider's scope.
   */
  public void injectFragment(SearchNoteFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, sessionProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, repoProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, prefsProvider);
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
