/*
 * Supplies a ShareLongImageActivity with its navigator, account manager, login interceptor and
 * LongPicSharePresenter through four providers, as a Dagger MembersInjector. The static create
 * factory and the public constructor are interchangeable; both keep the same providers for the
 * injector's lifetime. injectMembers reads each provider once and writes straight into the
 * activity's fields.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.LongPicSharePresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareLongImageActivityInjector implements MembersInjector<ShareLongImageActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  /**
   * Yields the LongPicSharePresenter placed in the activity's presenter field.
   */
  private final Provider<LongPicSharePresenter> shareProvider;

  public ShareLongImageActivityInjector(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<LongPicSharePresenter> shareProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert shareProvider != null;
    this.shareProvider = shareProvider;
  }

  public static MembersInjector<ShareLongImageActivity> create(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<LongPicSharePresenter> shareProvider) {  
      return new ShareLongImageActivityInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, shareProvider);
  }

  /**
   * Null activities are refused with NullPointerException; otherwise four assignments run top to
   * bottom, and an exception in shareProvider.get leaves the first three fields set but presenter
   * unchanged.
   */
  @Override
  public void injectMembers(ShareLongImageActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.presenter = shareProvider.get();
  }
}
