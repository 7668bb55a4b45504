/*
 * Injects a BrandsAndTagsFragment with the three BaseTrackingFragment fields plus its own
 * accountManager field. It holds three providers, set once by the constructor or create(). The
 * AccountManager provider serves two fields.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandsAndTagsFragmentMembersInjector
    implements MembersInjector<BrandsAndTagsFragment> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  public BrandsAndTagsFragmentMembersInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider) {  
    // The asserts apply only when assertions are enabled.
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert activityNavigatorProvider != null;
    this.activityNavigatorProvider = activityNavigatorProvider;    
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
  }

  public static MembersInjector<BrandsAndTagsFragment> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider) {
    return new BrandsAndTagsFragmentMembersInjector(
        accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider);
  }

  @Override
  public void injectMembers(BrandsAndTagsFragment instance) {
    // Fails fast on a null fragment, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appComponent = accountManagerProvider.get();
    instance.userRepository = activityNavigatorProvider.get();
    instance.utilsHelper = loginInterceptorProvider.get();
    // accountManagerProvider.get() is called a second time here. appComponent and accountManager
    // hold the same AccountManager only if that provider returns the same instance on each call.
    instance.accountManager = accountManagerProvider.get();
  }
}
