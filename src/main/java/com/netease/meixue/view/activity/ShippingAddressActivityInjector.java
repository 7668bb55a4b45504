/*
 * Injects a ShippingAddressActivity, giving it navigation, account, login-interception and
 * AddressPresenter objects drawn from four providers held by this Dagger MembersInjector. The
 * providers are stored once and consulted on each injectMembers call, one get per field. The
 * presenter lands in a field named addressPresenter rather than presenter, so a rename on the
 * activity side must be matched here for the code to compile.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.AddressPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShippingAddressActivityInjector implements MembersInjector<ShippingAddressActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  private final Provider<AddressPresenter> addressProvider;

  /**
   * Asserts reject null providers only with assertions on; otherwise a null slips in and throws at
   * injection time.
   */
  public ShippingAddressActivityInjector(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<AddressPresenter> addressProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert addressProvider != null;
    this.addressProvider = addressProvider;
  }

  public static MembersInjector<ShippingAddressActivity> create(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<AddressPresenter> addressProvider) {  
      return new ShippingAddressActivityInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, addressProvider);
  }

  /**
   * Refuses a null activity before any get call, then fills the four fields in order; calling it
   * twice replaces each field with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(ShippingAddressActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.addressPresenter = addressProvider.get();
  }
}
