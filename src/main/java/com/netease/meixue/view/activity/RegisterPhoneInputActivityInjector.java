/*
 * Sets up a RegisterPhoneInputActivity by writing five fields, one each from the navigator,
 * account manager, login interceptor, RegisterPhoneInputPresenter and Context providers. It is a
 * Dagger MembersInjector: the providers are captured at construction and read only inside
 * injectMembers. Unlike the four-provider injectors beside it, this one also hands the activity an
 * Android Context taken from a provider rather than from the activity instance.
 */
package com.netease.meixue.view.activity;

import android.content.Context;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.RegisterPhoneInputPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPhoneInputActivityInjector implements MembersInjector<RegisterPhoneInputActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  private final Provider<RegisterPhoneInputPresenter> phoneProvider;

  /**
   * Source of the activity's context field; the Context it yields is stored as is, with no check
   * of its kind here.
   */
  private final Provider<Context> contextProvider;

  public RegisterPhoneInputActivityInjector(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<RegisterPhoneInputPresenter> phoneProvider, Provider<Context> contextProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert phoneProvider != null;
    this.phoneProvider = phoneProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Static factory mirroring the constructor argument for argument, typed as MembersInjector.
   */
  public static MembersInjector<RegisterPhoneInputActivity> create(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<RegisterPhoneInputPresenter> phoneProvider, Provider<Context> contextProvider) {  
      return new RegisterPhoneInputActivityInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, phoneProvider, contextProvider);
  }

  /**
   * After the null check, five get calls run in field order, ending with context; an exception
   * from any provider stops the sequence, so a failing Context binding still leaves the presenter
   * already assigned.
   */
  @Override
  public void injectMembers(RegisterPhoneInputActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.presenter = phoneProvider.get();
    instance.context = contextProvider.get();
  }
}
