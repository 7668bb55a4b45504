/*
 * Injects a ProductReposFragment from four providers. The first three go to the base
 * tracking-fragment helper for the account manager, navigator and login interceptor. The fourth
 * supplies the RepoListPresenter that is assigned to the fragment's presenter field. The
 * constructor or create() must run first so that injectMembers has providers to read.
 */
package com.netease.meixue.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.RepoListPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductReposFragmentMembersInjector implements MembersInjector<ProductReposFragment> {
  private final Provider<AccountManager> appProvider;

  private final Provider<ActivityNavigator> settingsProvider;

  private final Provider<LoginInterceptor> netProvider;

  private final Provider<RepoListPresenter> presenterProvider;

  public ProductReposFragmentMembersInjector(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> settingsProvider,
      Provider<LoginInterceptor> netProvider,
      Provider<RepoListPresenter> presenterProvider) {
    // The asserts reject null providers only when assertions are enabled; otherwise a null
    // provider is stored unchecked.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert netProvider != null;
    this.netProvider = netProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductReposFragment> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> settingsProvider,
      Provider<LoginInterceptor> netProvider,
      Provider<RepoListPresenter> presenterProvider) {
    return new ProductReposFragmentMembersInjector(
        appProvider, settingsProvider, netProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProductReposFragment instance) {
    // A null fragment fails fast with NullPointerException, before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then the presenter. The presenter is fetched from its
    // provider again on every injectMembers call.
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, appProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, settingsProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, netProvider);
    instance.presenter = presenterProvider.get();
  }
}
