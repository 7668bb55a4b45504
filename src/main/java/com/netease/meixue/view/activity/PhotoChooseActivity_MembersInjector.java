/*
 * Assigns a PhotoChooseActivity's injected fields, including the event bus and the presenter, from
 * five Dagger providers. The providers are kept as given by create or the constructor. Every
 * injectMembers call reads each one afresh, in a fixed order: base-class fields first, then the
 * bus, then the presenter.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.PhotoChoosePresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three fields declared in BaseActivity, plus mBus and mPresenter on PhotoChooseActivity.
 */
public final class PhotoChooseActivity_MembersInjector implements MembersInjector<PhotoChooseActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<LoginInterceptor> loginInterceptorProvider;
  private final Provider<RxBus> busProvider;
  private final Provider<PhotoChoosePresenter> presenterProvider;

  public PhotoChooseActivity_MembersInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<RxBus> busProvider,
      Provider<PhotoChoosePresenter> presenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.loginInterceptorProvider = loginInterceptorProvider;
    this.busProvider = busProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PhotoChooseActivity instance) {
    // Null targets are rejected up front, so no provider is called for them.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    // The bus is assigned before the presenter; if a provider throws, the fields after it stay
    // unset while the earlier ones keep their new values.
    instance.mBus = busProvider.get();
    instance.mPresenter = presenterProvider.get();
  }

  /**
   * Static factory matching the constructor; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<PhotoChooseActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<RxBus> busProvider,
      Provider<PhotoChoosePresenter> presenterProvider) {
    return new PhotoChooseActivity_MembersInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, busProvider, presenterProvider);
  }
}
