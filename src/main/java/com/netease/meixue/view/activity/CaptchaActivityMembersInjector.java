/*
 * Supplies a CaptchaActivity with its navigator, account manager, login interceptor and
 * CaptchaPresenter. It meets Dagger's MembersInjector contract by keeping four providers and, in
 * injectMembers, taking one value from each and writing it straight into the activity's fields.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.CaptchaPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaptchaActivityMembersInjector implements MembersInjector<CaptchaActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<LoginInterceptor> loginInterceptorProvider;
  private final Provider<CaptchaPresenter> presenterProvider;

  /**
   * Each parameter has a different type, so passing the providers in the wrong order fails to
   * compile rather than wiring the wrong object.
   */
  public CaptchaActivityMembersInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<CaptchaPresenter> presenterProvider) {  
    // These asserts run only when the JVM has assertions enabled. With them off, a null provider
    // is kept and shows up as a NullPointerException at its get call during injection.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CaptchaActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<CaptchaPresenter> presenterProvider) {  
      return new CaptchaActivityMembersInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CaptchaActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call invokes get again on each provider, so whether two activities share an instance
    // depends on the provider's binding, not on this class.
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.captchaPresenter = presenterProvider.get();
  }
}
