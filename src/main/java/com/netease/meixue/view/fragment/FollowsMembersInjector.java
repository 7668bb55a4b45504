/*
 * Injects five dependencies into a FollowsFragment, among them a UserListPresenter2 and a
 * FollowUsersAdapter, by reading Dagger providers that the constructor stores. create wraps the
 * constructor so callers hold the result as a MembersInjector. Every injectMembers call reads each
 * provider once, in a fixed order.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.FollowUsersAdapter;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.UserListPresenter2;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowsMembersInjector implements MembersInjector<FollowsFragment> {
  private final Provider<AccountManager> appProvider;

  private final Provider<ActivityNavigator> dataProvider;

  private final Provider<LoginInterceptor> utilsProvider;

  private final Provider<UserListPresenter2> followsPresenterProvider;

  private final Provider<FollowUsersAdapter> followsAdapterProvider;

  public FollowsMembersInjector(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> dataProvider,
      Provider<LoginInterceptor> utilsProvider,
      Provider<UserListPresenter2> followsPresenterProvider,
      Provider<FollowUsersAdapter> followsAdapterProvider) {
    // The checks are Java asserts, so they are skipped unless assertions are enabled; a null
    // provider then only shows up as a NullPointerException during injection.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert followsPresenterProvider != null;
    this.followsPresenterProvider = followsPresenterProvider;
    assert followsAdapterProvider != null;
    this.followsAdapterProvider = followsAdapterProvider;
  }

  public static MembersInjector<FollowsFragment> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> dataProvider,
      Provider<LoginInterceptor> utilsProvider,
      Provider<UserListPresenter2> followsPresenterProvider,
      Provider<FollowUsersAdapter> followsAdapterProvider) {
    // Argument order matters: the presenter provider comes before the adapter provider, matching
    // the constructor's parameters.
    return new FollowsMembersInjector(
        appProvider, dataProvider, utilsProvider, followsPresenterProvider, followsAdapterProvider);
  }

  @Override
  public void injectMembers(FollowsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are taken afresh on every call, so two fragments injected by the same injector share
    // an object only if the provider's binding hands out a shared one.
    instance.appComponent = appProvider.get();
    instance.userRepository = dataProvider.get();
    instance.utilsHelper = utilsProvider.get();
    instance.presenter = followsPresenterProvider.get();
    instance.adapter = followsAdapterProvider.get();
  }
}
