/*
 * Prepares a LoginChooseActivity by giving it a navigator, account manager, login interceptor,
 * LoginChoosePresenter and RxBus. Five providers are taken at construction, and every
 * injectMembers call pulls one value from each into the activity's fields.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.LoginChoosePresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginChooseActivityMembersInjector implements MembersInjector<LoginChooseActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<LoginInterceptor> loginInterceptorProvider;
  private final Provider<LoginChoosePresenter> presenterProvider;
  /**
   * Holds the RxBus provider whose value becomes the activity's eventBus.
   */
  private final Provider<RxBus> activityHelperProvider;

  public LoginChooseActivityMembersInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<LoginChoosePresenter> presenterProvider,
      Provider<RxBus> activityHelperProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert activityHelperProvider != null;
    this.activityHelperProvider = activityHelperProvider;
  }

  /**
   * Static factory that mirrors the constructor's five parameters in order: navigator, account
   * manager, interceptor, presenter, bus.
   */
  public static MembersInjector<LoginChooseActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<LoginChoosePresenter> presenterProvider,
      Provider<RxBus> activityHelperProvider) {  
      return new LoginChooseActivityMembersInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, presenterProvider, activityHelperProvider);
  }

  @Override
  public void injectMembers(LoginChooseActivity instance) {  
    // The null check comes before all provider calls, so a bad call leaves every provider
    // untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments are sequential, so an exception from one get leaves the later fields, including
    // eventBus, unassigned.
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.presenter = presenterProvider.get();
    // eventBus is set from the RxBus provider after the presenter, so both are in place only once
    // injectMembers returns normally.
    instance.eventBus = activityHelperProvider.get();
  }
}
