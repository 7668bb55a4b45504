/*
 * Wires a SettingActivity with an ActivityNavigator, AccountManager, LoginInterceptor and
 * SettingPresenter by implementing Dagger's MembersInjector over four stored providers.
 * Construction only records the providers; no object is requested until injectMembers runs against
 * an existing activity. Each injection requests each provider exactly once, in field order.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.SettingPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivityInjector implements MembersInjector<SettingActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  private final Provider<SettingPresenter> settingProvider;

  /**
   * Each assert guards one argument, but only when assertions are enabled; otherwise nulls are
   * kept and fail at the first get call.
   */
  public SettingActivityInjector(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<SettingPresenter> settingProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert settingProvider != null;
    this.settingProvider = settingProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<SettingPresenter> settingProvider) {  
      return new SettingActivityInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, settingProvider);
  }

  /**
   * A null activity throws NullPointerException with a fixed message before any provider is
   * queried; fields are overwritten on each call, so a second injection replaces the earlier
   * objects.
   */
  @Override
  public void injectMembers(SettingActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.presenter = settingProvider.get();
  }
}
