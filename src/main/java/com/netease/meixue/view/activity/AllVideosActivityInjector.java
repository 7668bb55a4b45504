/*
 * Fills the four injected fields of an AllVideosActivity as a Dagger MembersInjector. It holds one
 * Provider per field, and injectMembers copies one value from each into the activity. Three of the
 * fields come from BaseActivity, and the fourth is the activity's own.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.AnswerHolder;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllVideosActivityInjector implements MembersInjector<AllVideosActivity> {
  @SuppressWarnings("unused")
  private final Provider<ActivityNavigator> navigatorProvider;

  @SuppressWarnings("unused")
  private final Provider<AccountManager> accountManagerProvider;

  @SuppressWarnings("unused")
  private final Provider<LoginInterceptor> loginInterceptorProvider;

  /**
   * Provides AnswerHolder values, which injectMembers stores in the activity's videoPresenter
   * field.
   */
  @SuppressWarnings("unused")
  private final Provider<AnswerHolder> videosPresenterProvider;

  public AllVideosActivityInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<AnswerHolder> videosPresenterProvider) {
    // The asserts are checked only when assertions are enabled, so a null provider can slip
    // through and fail at injection time.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert videosPresenterProvider != null;
    this.videosPresenterProvider = videosPresenterProvider;
  }

  @Override
  public void injectMembers(AllVideosActivity instance) {
    // A null activity is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.videoPresenter = videosPresenterProvider.get();
  }

  public static MembersInjector<AllVideosActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<AnswerHolder> videosPresenterProvider) {
    // Same as calling the constructor, typed as the MembersInjector interface.
    return new AllVideosActivityInjector(
        navigatorProvider, accountManagerProvider, loginInterceptorProvider, videosPresenterProvider);
  }
}
