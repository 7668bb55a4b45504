/*
 * Wires a CreateUserProfileActivity with a navigator, account manager, login interceptor and
 * RegisterPresenter taken from four providers. The create method or the constructor stores the
 * providers, and injectMembers then reads one value from each and assigns it to the activity.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.RegisterPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateUserProfileActivityMembersInjector implements MembersInjector<CreateUserProfileActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<LoginInterceptor> loginInterceptorProvider;
  private final Provider<RegisterPresenter> presenterProvider;

  public CreateUserProfileActivityMembersInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<RegisterPresenter> presenterProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Plain static factory with the same parameters as the constructor, which it calls directly.
   */
  public static MembersInjector<CreateUserProfileActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<RegisterPresenter> presenterProvider) {  
      return new CreateUserProfileActivityMembersInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CreateUserProfileActivity instance) {  
    // The null check comes before any provider is used, so a null activity never causes a get call
    // on any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity fields are written directly from this class, so they must stay visible within
    // this package; making one private would break these assignments.
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
