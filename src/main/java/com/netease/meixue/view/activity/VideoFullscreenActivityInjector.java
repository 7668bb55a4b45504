/*
 * Fills a VideoFullscreenActivity's navigator, account manager, login interceptor and
 * VideoPlayerPresenter fields from four providers held by this Dagger MembersInjector. The
 * injector is built once with its providers, directly or through create, and can then inject any
 * number of activity objects. Each injection performs four get calls, one per field, so the
 * objects received depend on how each binding is scoped.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.VideoPlayerPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoFullscreenActivityInjector implements MembersInjector<VideoFullscreenActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  /**
   * Yields the VideoPlayerPresenter stored in the activity's presenter field.
   */
  private final Provider<VideoPlayerPresenter> fullscreenProvider;

  public VideoFullscreenActivityInjector(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<VideoPlayerPresenter> fullscreenProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert fullscreenProvider != null;
    this.fullscreenProvider = fullscreenProvider;
  }

  public static MembersInjector<VideoFullscreenActivity> create(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<VideoPlayerPresenter> fullscreenProvider) {  
      return new VideoFullscreenActivityInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, fullscreenProvider);
  }

  /**
   * Refuses a null activity with NullPointerException; later calls on the same activity replace
   * all four fields rather than keeping earlier values.
   */
  @Override
  public void injectMembers(VideoFullscreenActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.presenter = fullscreenProvider.get();
  }
}
