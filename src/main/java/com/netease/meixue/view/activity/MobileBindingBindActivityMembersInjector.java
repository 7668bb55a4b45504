/*
 * Gives a MobileBindingBindActivity its navigator, account manager, login interceptor and
 * MobileBindingBindPresenter. The constructor or create stores the providers once, and
 * injectMembers assigns one value from each to the activity.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.MobileBindingBindPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileBindingBindActivityMembersInjector implements MembersInjector<MobileBindingBindActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<LoginInterceptor> loginInterceptorProvider;
  /**
   * Only queried inside injectMembers; constructing the injector does not call get on any
   * provider.
   */
  private final Provider<MobileBindingBindPresenter> presenterProvider;

  public MobileBindingBindActivityMembersInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<MobileBindingBindPresenter> presenterProvider) {  
    // Assertions are disabled by default in the JVM, so these lines catch null providers only in
    // runs that enable them.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MobileBindingBindActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<MobileBindingBindPresenter> presenterProvider) {  
      return new MobileBindingBindActivityMembersInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MobileBindingBindActivity instance) {  
    // Throws before touching any provider, so a null argument never triggers provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment order follows the field declarations, so an exception partway through leaves the
    // earlier fields assigned and the later ones unchanged.
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
