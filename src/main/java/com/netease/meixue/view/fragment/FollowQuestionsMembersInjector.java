/*
 * Copies dependencies out of four Dagger providers into the fields of a FollowQuestionsFragment.
 * create and the constructor only store the providers. Nothing is fetched until injectMembers
 * runs, and it pulls one value from each provider for the fragment it is given.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.presenter.FollowQuestionsPresenter;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowQuestionsMembersInjector implements MembersInjector<FollowQuestionsFragment> {
  private final Provider<AccountManager> appProvider;

  private final Provider<ActivityNavigator> dataProvider;

  private final Provider<LoginInterceptor> utilsProvider;

  private final Provider<FollowQuestionsPresenter> presenterProvider;

  public FollowQuestionsMembersInjector(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> dataProvider,
      Provider<LoginInterceptor> utilsProvider,
      Provider<FollowQuestionsPresenter> presenterProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored as is and first fails with a NullPointerException when injectMembers calls get() on
    // it.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowQuestionsFragment> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> dataProvider,
      Provider<LoginInterceptor> utilsProvider,
      Provider<FollowQuestionsPresenter> presenterProvider) {
    return new FollowQuestionsMembersInjector(
        appProvider, dataProvider, utilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FollowQuestionsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned one by one in this order. If a provider's get() throws, the fields above
    // it are already set and the ones below keep their old values.
    instance.appComponent = appProvider.get();
    instance.userRepository = dataProvider.get();
    instance.utilsHelper = utilsProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
