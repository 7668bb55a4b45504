/*
 * Assigns a PhoneAreaActivity's injected fields from Dagger providers. The four providers are
 * handed over once, through create or the constructor, and are only stored. Each later
 * injectMembers call asks every provider for a value again, so no result is cached here and the
 * activity must exist before injection runs.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.PhoneAreaManager;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three fields declared in BaseActivity, plus presenter on PhoneAreaActivity.
 */
public final class PhoneAreaActivity_MembersInjector implements MembersInjector<PhoneAreaActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<LoginInterceptor> loginInterceptorProvider;
  private final Provider<PhoneAreaManager> presenterProvider;

  public PhoneAreaActivity_MembersInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<PhoneAreaManager> presenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.loginInterceptorProvider = loginInterceptorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PhoneAreaActivity instance) {
    // A null target stops injection with an exception before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    // The presenter is set last, after the base-class fields, so a provider that throws before it
    // leaves the earlier fields assigned and this one unset.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same as the constructor: the providers are stored without being called.
   */
  public static MembersInjector<PhoneAreaActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<PhoneAreaManager> presenterProvider) {
    return new PhoneAreaActivity_MembersInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, presenterProvider);
  }
}
