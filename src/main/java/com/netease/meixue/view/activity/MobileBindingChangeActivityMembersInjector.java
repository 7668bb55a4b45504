/*
 * Populates a MobileBindingChangeActivity with a navigator, account manager, login interceptor and
 * MobileBindingChangePresenter from four providers held in final fields. Each injectMembers call
 * invokes get once on every provider. The injector holds nothing else, so it can be reused.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.MobileBindingChangePresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileBindingChangeActivityMembersInjector implements MembersInjector<MobileBindingChangeActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<LoginInterceptor> loginInterceptorProvider;
  private final Provider<MobileBindingChangePresenter> presenterProvider;

  /**
   * Provider references are stored unchanged; nothing is fetched until injection.
   */
  public MobileBindingChangeActivityMembersInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<MobileBindingChangePresenter> presenterProvider) {  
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
   * Convenience factory that returns the injector as its MembersInjector interface type, hiding
   * the concrete class from callers.
   */
  public static MembersInjector<MobileBindingChangeActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<MobileBindingChangePresenter> presenterProvider) {  
      return new MobileBindingChangeActivityMembersInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MobileBindingChangeActivity instance) {  
    // A null activity produces a NullPointerException with a fixed message and no field
    // assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields receive values directly, which requires them to be non-private and reachable from
    // this package.
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    // The presenter is set last, so it is in place only once this method returns normally.
    instance.presenter = presenterProvider.get();
  }
}
