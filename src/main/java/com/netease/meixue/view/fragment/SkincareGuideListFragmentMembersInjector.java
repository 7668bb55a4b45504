/*
 * Completes a SkincareGuideListFragment by writing four Provider values into its fields, following
 * Dagger's MembersInjector contract. Construction only stores the Providers. The values are
 * produced later, one get call per field each time injectMembers runs, with the
 * SkincareDetailPresenter going into presenter.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.SkincareDetailPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkincareGuideListFragmentMembersInjector implements MembersInjector<SkincareGuideListFragment> {
  private final Provider<AccountManager> appNavigator;

  private final Provider<ActivityNavigator> tracker;

  private final Provider<LoginInterceptor> resourceHelper;

  private final Provider<SkincareDetailPresenter> presenter;

  public SkincareGuideListFragmentMembersInjector(
      Provider<AccountManager> appNavigator,
      Provider<ActivityNavigator> tracker,
      Provider<LoginInterceptor> resourceHelper,
      Provider<SkincareDetailPresenter> presenter) {
    assert appNavigator != null;
    this.appNavigator = appNavigator;
    assert tracker != null;
    this.tracker = tracker;
    assert resourceHelper != null;
    this.resourceHelper = resourceHelper;
    assert presenter != null;
    this.presenter = presenter;
  }

  /**
   * Forwards to the constructor; because the four Provider types are distinct, a call with the
   * arguments out of order does not compile.
   */
  public static MembersInjector<SkincareGuideListFragment> create(
      Provider<AccountManager> appNavigator,
      Provider<ActivityNavigator> tracker,
      Provider<LoginInterceptor> resourceHelper,
      Provider<SkincareDetailPresenter> presenter) {
    return new SkincareGuideListFragmentMembersInjector(
        appNavigator,
        tracker,
        resourceHelper,
        presenter);
  }

  @Override
  public void injectMembers(SkincareGuideListFragment instance) {
    // Rejects a null fragment with an explicit NullPointerException message before any get call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appComponent = appNavigator.get();
    instance.userRepository = tracker.get();
    instance.utilsHelper = resourceHelper.get();
    // This is the final write; if any earlier get throws, presenter is not assigned.
    instance.presenter = presenter.get();
  }
}
