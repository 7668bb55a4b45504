/*
 * Injects a MobilePasswordActivity's navigator, account manager, login interceptor and
 * MobilePasswordPresenter. Four providers are captured at construction, and injectMembers then
 * takes one value from each and writes it into the activity.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.MobilePasswordPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobilePasswordActivityMembersInjector implements MembersInjector<MobilePasswordActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<LoginInterceptor> loginInterceptorProvider;
  private final Provider<MobilePasswordPresenter> presenterProvider;

  /**
   * All four parameter types differ, so misordered arguments are rejected at compile time.
   */
  public MobilePasswordActivityMembersInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<MobilePasswordPresenter> presenterProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that delegates to the constructor with the same four providers.
   */
  public static MembersInjector<MobilePasswordActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<MobilePasswordPresenter> presenterProvider) {  
      return new MobilePasswordActivityMembersInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MobilePasswordActivity instance) {  
    // The explicit null check reports the failure before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // An exception from any get stops injection there, and the fields after it keep their prior
    // values.
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    // Only after this line are all four fields populated.
    instance.presenter = presenterProvider.get();
  }
}
