/*
 * Injects an AboutMeActivity by plain field assignment: three providers feed fields inherited from
 * BaseActivity and one feeds the activity's own presenter. create() is the entry point Dagger
 * calls. A null provider is stored as given and only surfaces as a NullPointerException when
 * injectMembers asks it.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.rx.app.AppSettingUseCase;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three fields declared in BaseActivity, plus presenter on AboutMeActivity.
 */
public final class AboutMeActivityInjector implements MembersInjector<AboutMeActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<LoginInterceptor> loginInterceptorProvider;
  /**
   * The presenter field is typed AppSettingUseCase, so the activity receives the use case itself
   * as its presenter.
   */
  private final Provider<AppSettingUseCase> presenterProvider;

  public AboutMeActivityInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<AppSettingUseCase> presenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.loginInterceptorProvider = loginInterceptorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AboutMeActivity instance) {
    // A null activity is rejected before any provider is asked, so no provider is called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per call, in field order; injecting the same activity again
    // replaces all four fields.
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AboutMeActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<AppSettingUseCase> presenterProvider) {
    return new AboutMeActivityInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, presenterProvider);
  }
}
