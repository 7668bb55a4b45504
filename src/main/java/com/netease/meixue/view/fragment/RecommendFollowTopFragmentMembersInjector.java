/*
 * Injects a RecommendFollowTopFragment with values from five Providers under Dagger's
 * MembersInjector contract. Providers are captured at creation and read in injectMembers, which
 * assigns six fields. The AccountManager Provider feeds both appComponent and accountManager, the
 * FollowViewModelFactory goes into topUserPresenter and the TopUserAdapter into adapter.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.TopUserAdapter;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.FollowViewModelFactory;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendFollowTopFragmentMembersInjector implements MembersInjector<RecommendFollowTopFragment> {
  private final Provider<AccountManager> appNavigator;

  private final Provider<ActivityNavigator> tracker;

  private final Provider<LoginInterceptor> resourceHelper;

  private final Provider<FollowViewModelFactory> presenter;

  private final Provider<TopUserAdapter> adapter;

  public RecommendFollowTopFragmentMembersInjector(
      Provider<AccountManager> appNavigator,
      Provider<ActivityNavigator> tracker,
      Provider<LoginInterceptor> resourceHelper,
      Provider<FollowViewModelFactory> presenter,
      Provider<TopUserAdapter> adapter) {
    // These are assertion-only null checks; they take effect solely with assertions enabled.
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

  public static MembersInjector<RecommendFollowTopFragment> create(
      Provider<AccountManager> appNavigator,
      Provider<ActivityNavigator> tracker,
      Provider<LoginInterceptor> resourceHelper,
      Provider<FollowViewModelFactory> presenter,
      Provider<TopUserAdapter> adapter) {
    // Forwards to the constructor unchanged; the argument order must line up with its parameters.
    return new RecommendFollowTopFragmentMembersInjector(
        appNavigator,
        tracker,
        resourceHelper,
        presenter,
        adapter);
  }

  @Override
  public void injectMembers(RecommendFollowTopFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appComponent = appNavigator.get();
    instance.userRepository = tracker.get();
    instance.utilsHelper = resourceHelper.get();
    // appNavigator is asked again here; a binding that returns one shared instance gives the same
    // AccountManager as appComponent, while one that creates a new instance per get gives a
    // different one.
    instance.accountManager = appNavigator.get();
    instance.topUserPresenter = presenter.get();
    instance.adapter = adapter.get();
  }
}
