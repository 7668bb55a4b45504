/*
 * Injects a UserNoteListFragment from five providers. The account manager, navigator and login
 * interceptor go through the base tracking-fragment helper. The RxBus from prefsHelperProvider
 * fills eventBus, a field UserNoteListFragment inherits rather than declares. The
 * NoteListPresenter fills userNotePresenter, which the fragment binds in onCreate right after
 * injection.
 */
package com.netease.meixue.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.NoteListPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserNoteListFragmentMembersInjector
    implements MembersInjector<UserNoteListFragment> {
  private final Provider<AccountManager> appProvider;

  private final Provider<ActivityNavigator> settingsProvider;

  private final Provider<LoginInterceptor> netProvider;

  private final Provider<RxBus> prefsHelperProvider;

  private final Provider<NoteListPresenter> presenterProvider;

  public UserNoteListFragmentMembersInjector(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> settingsProvider,
      Provider<LoginInterceptor> netProvider,
      Provider<RxBus> prefsHelperProvider,
      Provider<NoteListPresenter> presenterProvider) {
    // Non-null providers are required. The asserts check that only when assertions are enabled,
    // and a null otherwise passes through.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert netProvider != null;
    this.netProvider = netProvider;
    assert prefsHelperProvider != null;
    this.prefsHelperProvider = prefsHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserNoteListFragment> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> settingsProvider,
      Provider<LoginInterceptor> netProvider,
      Provider<RxBus> prefsHelperProvider,
      Provider<NoteListPresenter> presenterProvider) {
    return new UserNoteListFragmentMembersInjector(
        appProvider, settingsProvider, netProvider, prefsHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UserNoteListFragment instance) {
    // A null fragment is rejected with NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base members are set first, then eventBus, then userNotePresenter. The fragment's
    // onCreate therefore sees all of them once injection returns. Each call fetches fresh values
    // from every provider.
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, appProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, settingsProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, netProvider);
    instance.eventBus = prefsHelperProvider.get();
    instance.userNotePresenter = presenterProvider.get();
  }
}
