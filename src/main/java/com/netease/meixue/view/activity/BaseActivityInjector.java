/*
 * Injects the three fields BaseActivity declares as a Dagger MembersInjector. injectMembers fills
 * all three from the stored providers. The static inject methods each set one field, so another
 * injector can fill these base fields one at a time.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityInjector implements MembersInjector<BaseActivity> {
  @SuppressWarnings("unused")
  private final Provider<ActivityNavigator> navigatorProvider;

  @SuppressWarnings("unused")
  private final Provider<AccountManager> accountManagerProvider;

  @SuppressWarnings("unused")
  private final Provider<LoginInterceptor> loginInterceptorProvider;

  public BaseActivityInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider) {
    // The asserts are active only when assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Only this entry point checks for a null activity; the static single-field methods below do
    // not.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
  }

  public static MembersInjector<BaseActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider) {
    return new BaseActivityInjector(
        navigatorProvider, accountManagerProvider, loginInterceptorProvider);
  }

  /**
   * Writes one field from the given provider, getting a fresh value on each call.
   */
  public static void injectNavigator(BaseActivity instance, Provider<ActivityNavigator> navigatorProvider) {
    instance.mNavigator = navigatorProvider.get();
  }

  public static void injectAccountManager(BaseActivity instance, Provider<AccountManager> accountManagerProvider) {
    instance.mAccountManager = accountManagerProvider.get();
  }

  public static void injectLoginInterceptor(BaseActivity instance, Provider<LoginInterceptor> loginInterceptorProvider) {
    instance.loginInterceptor = loginInterceptorProvider.get();
  }
}
