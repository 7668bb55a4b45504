/*
 * Injects a URSLoginActivity with an ActivityNavigator, AccountManager, LoginInterceptor and
 * URSLoginPresenter by implementing Dagger's MembersInjector over four stored providers. The
 * providers are fixed when the injector is built and read only inside injectMembers, one get per
 * field. The presenter goes into a field named loginPresenter, so the activity's field names and
 * this class must stay in step.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.URSLoginPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class URSLoginActivityInjector implements MembersInjector<URSLoginActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  private final Provider<URSLoginPresenter> loginProvider;

  public URSLoginActivityInjector(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<URSLoginPresenter> loginProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert loginProvider != null;
    this.loginProvider = loginProvider;
  }

  /**
   * Static factory equivalent to the constructor; returning the interface keeps callers off this
   * concrete class.
   */
  public static MembersInjector<URSLoginActivity> create(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<URSLoginPresenter> loginProvider) {  
      return new URSLoginActivityInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, loginProvider);
  }

  /**
   * Throws NullPointerException for a null activity; otherwise assigns the four fields in order,
   * and an exception from loginProvider leaves loginPresenter unchanged while the other three are
   * already set.
   */
  @Override
  public void injectMembers(URSLoginActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.loginPresenter = loginProvider.get();
  }
}
