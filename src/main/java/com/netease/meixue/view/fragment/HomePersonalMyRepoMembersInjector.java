/*
 * Injects six provided dependencies into a HomePersonalMyRepoFragment: a repo presenter,
 * SharedPreferences, an RxBus and three common ones. The constructor and create only keep the
 * providers. injectMembers reads them in order, and it reads the AccountManager provider twice,
 * once for each of two fields.
 */
package com.netease.meixue.view.fragment;

import android.content.SharedPreferences;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.RepoPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePersonalMyRepoMembersInjector
    implements MembersInjector<HomePersonalMyRepoFragment> {
  private final Provider<AccountManager> appProvider;

  private final Provider<ActivityNavigator> dataProvider;

  private final Provider<LoginInterceptor> utilsProvider;

  private final Provider<RepoPresenter> repoPresenterProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<RxBus> rxBusProvider;

  public HomePersonalMyRepoMembersInjector(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> dataProvider,
      Provider<LoginInterceptor> utilsProvider,
      Provider<RepoPresenter> repoPresenterProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RxBus> rxBusProvider) {
    // Java asserts are skipped unless assertions are enabled. In that case a null provider is
    // stored and fails later, when injectMembers dereferences it.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert repoPresenterProvider != null;
    this.repoPresenterProvider = repoPresenterProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<HomePersonalMyRepoFragment> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> dataProvider,
      Provider<LoginInterceptor> utilsProvider,
      Provider<RepoPresenter> repoPresenterProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RxBus> rxBusProvider) {
    return new HomePersonalMyRepoMembersInjector(
        appProvider, dataProvider, utilsProvider, repoPresenterProvider, preferencesProvider,
        rxBusProvider);
  }

  @Override
  public void injectMembers(HomePersonalMyRepoFragment instance) {
    // A null fragment is refused before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments happen in this order. A get() that throws leaves the earlier fields set and the
    // later ones untouched.
    instance.appComponent = appProvider.get();
    instance.userRepository = dataProvider.get();
    instance.utilsHelper = utilsProvider.get();
    instance.repoPresenter = repoPresenterProvider.get();
    // appProvider is read a second time here. appComponent and userManager hold the same object
    // only if that provider's binding returns a shared instance.
    instance.userManager = appProvider.get();
    instance.localSettings = preferencesProvider.get();
    instance.eventBus = rxBusProvider.get();
  }
}
