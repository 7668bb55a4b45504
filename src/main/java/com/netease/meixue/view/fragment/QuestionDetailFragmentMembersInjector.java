/*
 * Injects four dependencies into a QuestionDetailFragment through Dagger's MembersInjector
 * interface. The four Providers are fixed at creation. Each injectMembers call draws one value
 * from each with get and stores it in a field of the fragment, so a fragment injected twice gets
 * whatever the Providers return the second time.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.QuestionDetailPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionDetailFragmentMembersInjector implements MembersInjector<QuestionDetailFragment> {
  private final Provider<AccountManager> appNavigator;

  private final Provider<ActivityNavigator> tracker;

  private final Provider<LoginInterceptor> resourceHelper;

  private final Provider<QuestionDetailPresenter> presenter;

  public QuestionDetailFragmentMembersInjector(
      Provider<AccountManager> appNavigator,
      Provider<ActivityNavigator> tracker,
      Provider<LoginInterceptor> resourceHelper,
      Provider<QuestionDetailPresenter> presenter) {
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
   * Static factory that only forwards its arguments to the constructor; callers see the result as
   * a plain MembersInjector, and the argument order must match the constructor's.
   */
  public static MembersInjector<QuestionDetailFragment> create(
      Provider<AccountManager> appNavigator,
      Provider<ActivityNavigator> tracker,
      Provider<LoginInterceptor> resourceHelper,
      Provider<QuestionDetailPresenter> presenter) {
    return new QuestionDetailFragmentMembersInjector(
        appNavigator,
        tracker,
        resourceHelper,
        presenter);
  }

  @Override
  public void injectMembers(QuestionDetailFragment instance) {
    // Null input fails fast with an explicit message instead of at a later field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appComponent = appNavigator.get();
    instance.userRepository = tracker.get();
    instance.utilsHelper = resourceHelper.get();
    instance.presenter = presenter.get();
  }
}
