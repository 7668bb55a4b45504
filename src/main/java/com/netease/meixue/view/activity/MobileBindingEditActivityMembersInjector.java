/*
 * Sets up a MobileBindingEditActivity by assigning a navigator, account manager, login interceptor
 * and MobileBindingPresenter obtained from four providers. The constructor or create records the
 * providers, and injectMembers performs the lookups and assignments for one activity at a time.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.MobileBindingPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileBindingEditActivityMembersInjector implements MembersInjector<MobileBindingEditActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<LoginInterceptor> loginInterceptorProvider;
  /**
   * The presenter type here is MobileBindingPresenter; its value goes into the activity's
   * presenter field.
   */
  private final Provider<MobileBindingPresenter> presenterProvider;

  public MobileBindingEditActivityMembersInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<MobileBindingPresenter> presenterProvider) {  
    // When assertions are enabled, a null provider is rejected here. When they are disabled, the
    // null is detected only by the get call in injectMembers.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MobileBindingEditActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<MobileBindingPresenter> presenterProvider) {  
      return new MobileBindingEditActivityMembersInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MobileBindingEditActivity instance) {  
    // Checking for null first avoids calling any provider when there is no target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each of these four lines calls get anew, so repeated injection repeats every lookup.
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
