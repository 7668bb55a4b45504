/*
 * Injects a RepoListFragment from five providers. The account manager, navigator and login
 * interceptor go through the base tracking-fragment helper. The RxBus from prefsHelperProvider
 * goes into eventBus, a field the fragment inherits because RepoListFragment does not declare it.
 * The ContentListPresenter fills userRepoPresenter, which the fragment binds in onCreate right
 * after injection.
 */
package com.netease.meixue.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.ContentListPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepoListFragmentMembersInjector implements MembersInjector<RepoListFragment> {
  private final Provider<AccountManager> appProvider;

  private final Provider<ActivityNavigator> settingsProvider;

  private final Provider<LoginInterceptor> netProvider;

  private final Provider<RxBus> prefsHelperProvider;

  private final Provider<ContentListPresenter> presenterProvider;

  public RepoListFragmentMembersInjector(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> settingsProvider,
      Provider<LoginInterceptor> netProvider,
      Provider<RxBus> prefsHelperProvider,
      Provider<ContentListPresenter> presenterProvider) {
    // Non-null providers are required. The asserts verify that only when assertions are enabled,
    // and a null otherwise goes unchecked here.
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

  public static MembersInjector<RepoListFragment> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> settingsProvider,
      Provider<LoginInterceptor> netProvider,
      Provider<RxBus> prefsHelperProvider,
      Provider<ContentListPresenter> presenterProvider) {
    return new RepoListFragmentMembersInjector(appProvider, settingsProvider, netProvider, prefsHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RepoListFragment instance) {
    // A null fragment is rejected with NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matters only within this call: the base members come first, then eventBus, then
    // userRepoPresenter. Each injectMembers call fetches fresh values from every provider.
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, appProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, settingsProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, netProvider);
    instance.eventBus = prefsHelperProvider.get();
    instance.userRepoPresenter = presenterProvider.get();
  }
}
