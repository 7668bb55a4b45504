/*
 * Fills the injectable fields of a MainMyFragment from six providers that are stored at
 * construction. The constructor or create() keeps the providers. injectMembers then passes the
 * account manager, navigator and login interceptor providers to the base tracking-fragment helper.
 * After that it assigns the fragment's own four fields by calling get() on each provider. Every
 * injection calls get() again, so what the fragment receives depends on how each provider scopes
 * its values.
 */
package com.netease.meixue.fragment;

import android.content.SharedPreferences;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.UserDetailPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMyFragmentMembersInjector implements MembersInjector<MainMyFragment> {
  private final Provider<AccountManager> appProvider;

  private final Provider<ActivityNavigator> settingsProvider;

  private final Provider<LoginInterceptor> netProvider;

  private final Provider<RxBus> prefsHelperProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<UserDetailPresenter> userDetailPresenterProvider;

  /**
   * Callers must pass non-null providers. The asserts check this only when the JVM runs with
   * assertions enabled; otherwise a null is stored as given.
   */
  public MainMyFragmentMembersInjector(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> settingsProvider,
      Provider<LoginInterceptor> netProvider,
      Provider<RxBus> prefsHelperProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<UserDetailPresenter> userDetailPresenterProvider) {
    assert appProvider != null;
    this.appProvider = appProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert netProvider != null;
    this.netProvider = netProvider;
    assert prefsHelperProvider != null;
    this.prefsHelperProvider = prefsHelperProvider;
    assert sharedPrefsProvider != null;
    this.sharedPrefsProvider = sharedPrefsProvider;
    assert userDetailPresenterProvider != null;
    this.userDetailPresenterProvider = userDetailPresenterProvider;
  }

  public static MembersInjector<MainMyFragment> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> settingsProvider,
      Provider<LoginInterceptor> netProvider,
      Provider<RxBus> prefsHelperProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<UserDetailPresenter> userDetailPresenterProvider) {
    return new MainMyFragmentMembersInjector(
        appProvider, settingsProvider, netProvider, prefsHelperProvider, sharedPrefsProvider, userDetailPresenterProvider);
  }

  /**
   * Base-class members are injected before the fragment's own fields. appProvider is read twice,
   * once through the base helper and once for appSession. The two fields therefore hold the same
   * AccountManager only if that provider returns one shared instance.
   */
  @Override
  public void injectMembers(MainMyFragment instance) {
    // A null fragment is rejected with NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, appProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, settingsProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, netProvider);
    instance.accountDataManager = prefsHelperProvider.get();
    instance.localSettings = sharedPrefsProvider.get();
    instance.appSession = appProvider.get();
    instance.presenter = userDetailPresenterProvider.get();
  }
}
