/*
 * Populates a ProfileEditNicknameActivity's navigator, account manager, login interceptor and
 * presenter fields from four providers, acting as a Dagger MembersInjector. Callers build it with
 * the constructor or the create factory, which forwards the same four providers, then call
 * injectMembers once the activity object exists. Each injection asks every provider for one
 * object, so whether activities share objects depends on the scope of each binding, which this
 * class does not control.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.ProfileNicknamePresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileEditNicknameActivityInjector implements MembersInjector<ProfileEditNicknameActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  /**
   * Feeds the presenter field with ProfileNicknamePresenter objects.
   */
  private final Provider<ProfileNicknamePresenter> nicknameProvider;

  public ProfileEditNicknameActivityInjector(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<ProfileNicknamePresenter> nicknameProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert nicknameProvider != null;
    this.nicknameProvider = nicknameProvider;
  }

  /**
   * Returns the interface type so callers depend only on MembersInjector, not on this final class.
   */
  public static MembersInjector<ProfileEditNicknameActivity> create(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<ProfileNicknamePresenter> nicknameProvider) {  
      return new ProfileEditNicknameActivityInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, nicknameProvider);
  }

  /**
   * The fields are assigned directly, so in the activity they must be visible from this package; a
   * null activity throws NullPointerException before any provider is asked.
   */
  @Override
  public void injectMembers(ProfileEditNicknameActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.presenter = nicknameProvider.get();
  }
}
