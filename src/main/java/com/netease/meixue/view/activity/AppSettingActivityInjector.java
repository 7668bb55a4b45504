/*
 * Fills five fields of an AppSettingActivity from four stored Providers as a Dagger
 * MembersInjector. accountManagerProvider is read twice per injection, once for mAccountManager
 * and once for presenter, so those two fields get separate get() results.
 * settingPresenterProvider's SplashPresenter goes into settingsManager.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.SplashPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppSettingActivityInjector implements MembersInjector<AppSettingActivity> {
  @SuppressWarnings("unused")
  private final Provider<ActivityNavigator> navigatorProvider;

  @SuppressWarnings("unused")
  private final Provider<AccountManager> accountManagerProvider;

  @SuppressWarnings("unused")
  private final Provider<LoginInterceptor> loginInterceptorProvider;

  @SuppressWarnings("unused")
  private final Provider<SplashPresenter> settingPresenterProvider;

  public AppSettingActivityInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<SplashPresenter> settingPresenterProvider) {
    // With assertions disabled, these checks do nothing and a null provider is kept.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert settingPresenterProvider != null;
    this.settingPresenterProvider = settingPresenterProvider;
  }

  @Override
  public void injectMembers(AppSettingActivity instance) {
    // Throws before any field is written, so a null activity leaves no partial injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every get() happens inside this call, so the values reflect each binding at injection time,
    // not at injector construction.
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.presenter = accountManagerProvider.get();
    instance.settingsManager = settingPresenterProvider.get();
  }

  public static MembersInjector<AppSettingActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<SplashPresenter> settingPresenterProvider) {
    return new AppSettingActivityInjector(
        navigatorProvider, accountManagerProvider, loginInterceptorProvider, settingPresenterProvider);
  }
}
