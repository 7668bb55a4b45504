/*
 * Injects a SplashActivity2 from four providers kept since construction. injectMembers hands the
 * navigator, AccountManager and LoginInterceptor providers, unresolved, to BaseActivityInjector
 * for the base-activity fields. It then resolves the SplashPresenter2 provider with get into
 * instance.presenter.
 */
package com.netease.meixue.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.SplashPresenter2;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.activity.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity2_MembersInjector implements MembersInjector<SplashActivity2> {
  private final Provider<ActivityNavigator> navigator;

  private final Provider<AccountManager> appContext;

  private final Provider<LoginInterceptor> activityHelper;

  private final Provider<SplashPresenter2> presenter;

  public SplashActivity2_MembersInjector(
      Provider<ActivityNavigator> navigator,
      Provider<AccountManager> appContext,
      Provider<LoginInterceptor> activityHelper,
      Provider<SplashPresenter2> presenter) {  
    // When assertions are enabled, a null provider stops construction here.
    assert navigator != null;
    this.navigator = navigator;
    assert appContext != null;
    this.appContext = appContext;
    assert activityHelper != null;
    this.activityHelper = activityHelper;
    assert presenter != null;
    this.presenter = presenter;
  }

  /**
   * Same as the constructor; the four arguments keep the field order.
   */
  public static MembersInjector<SplashActivity2> create(
      Provider<ActivityNavigator> navigator,
      Provider<AccountManager> appContext,
      Provider<LoginInterceptor> activityHelper,
      Provider<SplashPresenter2> presenter) {
    return new SplashActivity2_MembersInjector(
        navigator, appContext, activityHelper, presenter);
  }

  @Override
  public void injectMembers(SplashActivity2 instance) {
    // Null targets are rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectNavigator(instance, navigator);
    BaseActivityInjector.injectAccountManager(instance, appContext);
    BaseActivityInjector.injectLoginInterceptor(instance, activityHelper);
    // The presenter is resolved last, at injection time, after the three base fields.
    instance.presenter = presenter.get();
  }
}
