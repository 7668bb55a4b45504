/*
 * Gives a TrialAddressActivity its navigator, account manager, login interceptor and
 * MyAddressPresenter, taken from four providers that this Dagger MembersInjector keeps for its
 * whole life. Construction, directly or via create, only stores the providers. Each injectMembers
 * call then asks every provider for one object and writes it into the activity, in a fixed order.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.MyAddressPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrialAddressActivityInjector implements MembersInjector<TrialAddressActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  /**
   * Yields the MyAddressPresenter that ends up in the activity's presenter field.
   */
  private final Provider<MyAddressPresenter> trialAddressProvider;

  /**
   * Null providers are caught here only when assertions are enabled; otherwise the failure shows
   * up later in injectMembers.
   */
  public TrialAddressActivityInjector(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<MyAddressPresenter> trialAddressProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert trialAddressProvider != null;
    this.trialAddressProvider = trialAddressProvider;
  }

  public static MembersInjector<TrialAddressActivity> create(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<MyAddressPresenter> trialAddressProvider) {  
      return new TrialAddressActivityInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, trialAddressProvider);
  }

  /**
   * A null activity is rejected before any provider runs; repeated calls overwrite all four fields
   * with new results from the providers.
   */
  @Override
  public void injectMembers(TrialAddressActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.presenter = trialAddressProvider.get();
  }
}
