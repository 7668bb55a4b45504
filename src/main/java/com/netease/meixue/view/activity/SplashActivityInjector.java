/*
 * Fills six fields of a SplashActivity from four providers as a Dagger MembersInjector. The
 * navigator and account manager providers are each read twice per injection: first for mNavigator
 * and mAccountManager, then again for welcomeHelper and userSession. Whether each pair ends up
 * holding the same object depends on the scope of those bindings, which is set outside this class.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.SplashPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityInjector implements MembersInjector<SplashActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  /**
   * Yields the SplashPresenter stored in splashPresenter.
   */
  private final Provider<SplashPresenter> splashProvider;

  public SplashActivityInjector(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<SplashPresenter> splashProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert splashProvider != null;
    this.splashProvider = splashProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<SplashPresenter> splashProvider) {  
      return new SplashActivityInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, splashProvider);
  }

  /**
   * Six get calls run after the null check, in field order; welcomeHelper and userSession are
   * assigned last, so a failure in splashProvider leaves both of them unset while mNavigator and
   * mAccountManager are already filled.
   */
  @Override
  public void injectMembers(SplashActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.splashPresenter = splashProvider.get();
    instance.welcomeHelper = navigatorProvider.get();
    instance.userSession = accountManagerProvider.get();
  }
}
