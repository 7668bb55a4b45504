/*
 * Fills the injectable fields of an AccountSettingActivity from four javax.inject providers held
 * by a Dagger MembersInjector. The providers are fixed at construction, either directly or through
 * the static create factory, and are then read on every injectMembers call. Each call pulls one
 * object per field with Provider.get, so whether the activity receives a shared or a fresh object
 * depends on how each binding is scoped. The activity must already exist, and its fields stay
 * empty until injectMembers has run.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.AccountBindingPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSettingActivityInjector implements MembersInjector<AccountSettingActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  /**
   * Source of the activity's presenter field, typed to AccountBindingPresenter.
   */
  private final Provider<AccountBindingPresenter> accountSettingProvider;

  /**
   * The asserts are checked only when the JVM runs with assertions enabled; otherwise a null
   * provider is stored and fails with NullPointerException at the first injectMembers call.
   */
  public AccountSettingActivityInjector(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<AccountBindingPresenter> accountSettingProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert accountSettingProvider != null;
    this.accountSettingProvider = accountSettingProvider;
  }

  public static MembersInjector<AccountSettingActivity> create(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<AccountBindingPresenter> accountSettingProvider) {  
      return new AccountSettingActivityInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, accountSettingProvider);
  }

  /**
   * Rejects a null target before touching any provider, then assigns the four fields in order; if
   * one get call throws, the fields set before it keep their new values and the rest stay unset.
   */
  @Override
  public void injectMembers(AccountSettingActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.presenter = accountSettingProvider.get();
  }
}
