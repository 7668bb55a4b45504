/*
 * Injects a UserNoteFragment from five providers. The account manager, navigator and login
 * interceptor go through the base tracking-fragment helper. The NoteListPresenter2 is assigned to
 * presenter, and the RxBus from prefsHelperProvider is assigned to eventBus. Here the presenter is
 * set before the event bus, and each provider is read once per injectMembers call.
 */
package com.netease.meixue.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.NoteListPresenter2;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserNoteFragmentMembersInjector implements MembersInjector<UserNoteFragment> {
  private final Provider<AccountManager> appProvider;

  private final Provider<ActivityNavigator> settingsProvider;

  private final Provider<LoginInterceptor> netProvider;

  private final Provider<NoteListPresenter2> presenterProvider;

  private final Provider<RxBus> prefsHelperProvider;

  public UserNoteFragmentMembersInjector(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> settingsProvider,
      Provider<LoginInterceptor> netProvider,
      Provider<NoteListPresenter2> presenterProvider,
      Provider<RxBus> prefsHelperProvider) {
    // Callers must pass non-null providers; the asserts check this only when assertions are
    // enabled.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert netProvider != null;
    this.netProvider = netProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert prefsHelperProvider != null;
    this.prefsHelperProvider = prefsHelperProvider;
  }

  public static MembersInjector<UserNoteFragment> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> settingsProvider,
      Provider<LoginInterceptor> netProvider,
      Provider<NoteListPresenter2> presenterProvider,
      Provider<RxBus> prefsHelperProvider) {
    return new UserNoteFragmentMembersInjector(appProvider, settingsProvider, netProvider, presenterProvider, prefsHelperProvider);
  }

  @Override
  public void injectMembers(UserNoteFragment instance) {
    // A null fragment raises NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base helper runs first, so the inherited fields are in place before presenter and
    // eventBus are assigned. Both come from a fresh get() on every call.
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, appProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, settingsProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, netProvider);
    instance.presenter = presenterProvider.get();
    instance.eventBus = prefsHelperProvider.get();
  }
}
