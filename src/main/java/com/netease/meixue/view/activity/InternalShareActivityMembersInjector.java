/*
 * Injects a navigator, account manager, login interceptor and InternalSharePresenter into an
 * InternalShareActivity. The injector holds four final provider references, and on each
 * injectMembers call it assigns one value per field, obtained from its provider in declaration
 * order.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.InternalSharePresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InternalShareActivityMembersInjector implements MembersInjector<InternalShareActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<LoginInterceptor> loginInterceptorProvider;
  private final Provider<InternalSharePresenter> presenterProvider;

  /**
   * The parameter types are all distinct, so the compiler checks the argument order.
   */
  public InternalShareActivityMembersInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<InternalSharePresenter> presenterProvider) {  
    // Each assert guards the assignment after it, but only when assertions are enabled; otherwise
    // a null value passes through unnoticed.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InternalShareActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<InternalSharePresenter> presenterProvider) {  
      return new InternalShareActivityMembersInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InternalShareActivity instance) {  
    // The explicit message identifies the injection call as the source of the failure.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Because the fields are assigned from outside the activity class, they cannot be private;
    // they must be reachable from this package.
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
