/*
 * Injects a SkincareGuideFragment with four dependencies through Dagger's MembersInjector
 * interface: an AccountManager, an ActivityNavigator, a LoginInterceptor and a PairListPresenter.
 * The Providers are fixed once at construction. Each injectMembers call draws a value from each
 * and assigns it to the matching field.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.PairListPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkincareGuideFragmentMembersInjector implements MembersInjector<SkincareGuideFragment> {
  private final Provider<AccountManager> appNavigator;

  private final Provider<ActivityNavigator> tracker;

  private final Provider<LoginInterceptor> resourceHelper;

  private final Provider<PairListPresenter> presenter;

  public SkincareGuideFragmentMembersInjector(
      Provider<AccountManager> appNavigator,
      Provider<ActivityNavigator> tracker,
      Provider<LoginInterceptor> resourceHelper,
      Provider<PairListPresenter> presenter) {
    // These null checks depend on assertions; with assertions off they are skipped.
    assert appNavigator != null;
    this.appNavigator = appNavigator;
    assert tracker != null;
    this.tracker = tracker;
    assert resourceHelper != null;
    this.resourceHelper = resourceHelper;
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<SkincareGuideFragment> create(
      Provider<AccountManager> appNavigator,
      Provider<ActivityNavigator> tracker,
      Provider<LoginInterceptor> resourceHelper,
      Provider<PairListPresenter> presenter) {
    return new SkincareGuideFragmentMembersInjector(
        appNavigator,
        tracker,
        resourceHelper,
        presenter);
  }

  @Override
  public void injectMembers(SkincareGuideFragment instance) {
    // Null fragments fail here, before any Provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appComponent = appNavigator.get();
    instance.userRepository = tracker.get();
    instance.utilsHelper = resourceHelper.get();
    // The PairListPresenter lands in presenter, the last of four writes done in order.
    instance.presenter = presenter.get();
  }
}
