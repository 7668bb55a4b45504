/*
 * Assigns a ProfileEditActivity's injected fields from four Dagger providers. Construction,
 * directly or through create, only stores the providers. Each injectMembers call fetches a value
 * from every one of them, writing the navigator, account and login fields first and the presenter
 * last. Repeated injection re-reads the providers rather than reusing earlier results.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.ProfileEditPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three fields declared in BaseActivity, plus presenter on ProfileEditActivity.
 */
public final class ProfileEditActivity_MembersInjector implements MembersInjector<ProfileEditActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<LoginInterceptor> loginInterceptorProvider;
  private final Provider<ProfileEditPresenter> presenterProvider;

  public ProfileEditActivity_MembersInjector(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<ProfileEditPresenter> presenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.loginInterceptorProvider = loginInterceptorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProfileEditActivity instance) {
    // Rejecting null here gives a clear message instead of a failure at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    // Set last, so it is non-null once this method returns normally; a provider that throws
    // earlier leaves it unset.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ProfileEditActivity> create(
      Provider<ActivityNavigator> navigatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<ProfileEditPresenter> presenterProvider) {
    return new ProfileEditActivity_MembersInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, presenterProvider);
  }
}
