/*
 * Supplies a VideoDetailsActivity with navigation, account, login-interception and
 * VideoDetailPresenter objects from four providers, working as a Dagger MembersInjector. The
 * providers are captured at construction, and each injectMembers call resolves all four and writes
 * them into the activity's fields. Whether two activities share a presenter is decided by the
 * binding's scope, not here.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.VideoDetailPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoDetailsActivityInjector implements MembersInjector<VideoDetailsActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  /**
   * Yields the VideoDetailPresenter written to the presenter field.
   */
  private final Provider<VideoDetailPresenter> videoDetailsProvider;

  /**
   * Each assert only fires with assertions enabled, so it is not a guarantee in normal runs.
   */
  public VideoDetailsActivityInjector(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<VideoDetailPresenter> videoDetailsProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert videoDetailsProvider != null;
    this.videoDetailsProvider = videoDetailsProvider;
  }

  public static MembersInjector<VideoDetailsActivity> create(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<VideoDetailPresenter> videoDetailsProvider) {  
      return new VideoDetailsActivityInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, videoDetailsProvider);
  }

  /**
   * The null check runs before any provider; after it, fields are set strictly in declaration
   * order with presenter last, so a failing presenter binding leaves the first three fields
   * filled.
   */
  @Override
  public void injectMembers(VideoDetailsActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.presenter = videoDetailsProvider.get();
  }
}
