/*
 * Writes six dependency fields of a RecommendFollowVerifiedFragment from five Providers,
 * implementing Dagger's MembersInjector. The Providers are fixed in the constructor. injectMembers
 * reads each with get, reusing the AccountManager Provider for both appComponent and
 * accountManager, and places the UserResourcePresenter in verifiedUserPresenter and the
 * VerifiedUserAdapter in adapter.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.VerifiedUserAdapter;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.UserResourcePresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendFollowVerifiedFragmentMembersInjector implements MembersInjector<RecommendFollowVerifiedFragment> {
  private final Provider<AccountManager> appNavigator;

  private final Provider<ActivityNavigator> tracker;

  private final Provider<LoginInterceptor> resourceHelper;

  private final Provider<UserResourcePresenter> presenter;

  private final Provider<VerifiedUserAdapter> adapter;

  public RecommendFollowVerifiedFragmentMembersInjector(
      Provider<AccountManager> appNavigator,
      Provider<ActivityNavigator> tracker,
      Provider<LoginInterceptor> resourceHelper,
      Provider<UserResourcePresenter> presenter,
      Provider<VerifiedUserAdapter> adapter) {
    // With assertions enabled, a null Provider causes an immediate AssertionError; with them
    // disabled, the null is kept until get is called on it.
    assert appNavigator != null;
    this.appNavigator = appNavigator;
    assert tracker != null;
    this.tracker = tracker;
    assert resourceHelper != null;
    this.resourceHelper = resourceHelper;
    assert presenter != null;
    this.presenter = presenter;
    assert adapter != null;
    this.adapter = adapter;
  }

  public static MembersInjector<RecommendFollowVerifiedFragment> create(
      Provider<AccountManager> appNavigator,
      Provider<ActivityNavigator> tracker,
      Provider<LoginInterceptor> resourceHelper,
      Provider<UserResourcePresenter> presenter,
      Provider<VerifiedUserAdapter> adapter) {
    return new RecommendFollowVerifiedFragmentMembersInjector(
        appNavigator,
        tracker,
        resourceHelper,
        presenter,
        adapter);
  }

  @Override
  public void injectMembers(RecommendFollowVerifiedFragment instance) {
    // Fails with a NullPointerException with its own message for a null fragment, before any get.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appComponent = appNavigator.get();
    instance.userRepository = tracker.get();
    instance.utilsHelper = resourceHelper.get();
    // A separate get on appNavigator, so accountManager and appComponent share an instance only if
    // that Provider returns the same one each time.
    instance.accountManager = appNavigator.get();
    instance.verifiedUserPresenter = presenter.get();
    instance.adapter = adapter.get();
  }
}
