/*
 * Dagger factory that builds a new LoginChecker on each get(), pulling an account manager,
 * navigator and bus from their providers at that moment.
 */
package com.netease.meixue.login;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginCheckerFactory implements Factory<LoginChecker> {
  private final Provider<AccountManager> appProvider;

  private final Provider<ActivityNavigator> hintProvider;

  private final Provider<RxBus> rxBusProvider;

  public LoginCheckerFactory(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> hintProvider,
      Provider<RxBus> rxBusProvider) {
    // Null providers are caught here only when assertions are enabled.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert hintProvider != null;
    this.hintProvider = hintProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public LoginChecker get() {
    // Providers are resolved on every call, so each checker gets whatever instances they return at
    // that time.
    return new LoginChecker(
        appProvider.get(),
        hintProvider.get(),
        rxBusProvider.get());
  }

  public static Factory<LoginChecker> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> hintProvider, 
      Provider<RxBus> rxBusProvider) {    
    // Same as calling the constructor; no provider is resolved until get().
    return new LoginCheckerFactory(appProvider, hintProvider, rxBusProvider);
  }
}
