/*
 * Injects a WelcomeActivity with its ActivityNavigator, AccountManager, LoginInterceptor and
 * WelcomePresenter from four providers, as a Dagger MembersInjector. The providers are recorded at
 * construction and consulted only when injectMembers runs, once per field. The activity's fields
 * stay unset until that call.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.WelcomePresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivityInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  /**
   * Yields the WelcomePresenter placed in the presenter field.
   */
  private final Provider<WelcomePresenter> welcomeProvider;

  /**
   * Assertions guard each provider only when enabled; without them a null provider is stored and
   * fails at the first injection.
   */
  public WelcomeActivityInjector(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<WelcomePresenter> welcomeProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert welcomeProvider != null;
    this.welcomeProvider = welcomeProvider;
  }

  public static MembersInjector<WelcomeActivity> create(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<WelcomePresenter> welcomeProvider) {  
      return new WelcomeActivityInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, welcomeProvider);
  }

  /**
   * A null activity causes NullPointerException before any get; otherwise the four fields are
   * written in order, so a failing welcomeProvider leaves presenter unset after the first three
   * are filled.
   */
  @Override
  public void injectMembers(WelcomeActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.presenter = welcomeProvider.get();
  }
}
