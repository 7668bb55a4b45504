/*
 * Assigns a navigator, account manager, login interceptor and MyCollectionPresenter to a
 * MyCollectionActivity. The injector stores four providers and, on each injectMembers call,
 * retrieves one value from each and places it in the activity's matching field.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.MyCollectionPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectionActivityMembersInjector implements MembersInjector<MyCollectionActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<LoginInterceptor> loginInterceptorProvider;
  /**
   * Supplies the MyCollectionPresenter written to the activity's presenter field.
   */
  private final Provider<MyCollectionPresenter> presenterProvider;

  public MyCollectionActivityMembersInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<MyCollectionPresenter> presenterProvider) {  
    // The constructor's asserts run only with assertions enabled; in other runs a null provider is
    // stored without complaint.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyCollectionActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<MyCollectionPresenter> presenterProvider) {  
      return new MyCollectionActivityMembersInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MyCollectionActivity instance) {  
    // Rejects a null activity before any lookup, so no provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether repeated injections share objects is up to each provider; this method calls get
    // every time.
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
