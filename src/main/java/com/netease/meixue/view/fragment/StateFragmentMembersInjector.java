/*
 * Injects a StateFragment. StateFragment adds no injected fields of its own, so only the three it
 * inherits from BaseTrackingFragment are set: the AccountManager into appComponent, the
 * ActivityNavigator into userRepository and the LoginInterceptor into utilsHelper.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StateFragmentMembersInjector
    implements MembersInjector<StateFragment> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  public StateFragmentMembersInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider) {  
    // The asserts check for null only when assertions are enabled.
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert activityNavigatorProvider != null;
    this.activityNavigatorProvider = activityNavigatorProvider;    
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
  }

  public static MembersInjector<StateFragment> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider) {
    return new StateFragmentMembersInjector(
        accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider);
  }

  @Override
  public void injectMembers(StateFragment instance) {
    // Rejects a null fragment before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per provider for each injection, so each call may hand the fragment new
    // instances, depending on the providers.
    instance.appComponent = accountManagerProvider.get();
    instance.userRepository = activityNavigatorProvider.get();
    instance.utilsHelper = loginInterceptorProvider.get();
  }
}
