/*
 * Injects a ProfileEditSignatureActivity with its navigator, account manager, login interceptor
 * and ProfileEditSignaturePresenter, pulled from providers stored when this MembersInjector is
 * built. The four providers never change after construction, so one injector can serve any number
 * of activity objects, each injectMembers call making four get requests. Whether those requests
 * return the same objects across calls is decided by the bindings behind the providers.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.ProfileEditSignaturePresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileEditSignatureActivityInjector implements MembersInjector<ProfileEditSignatureActivity> {
  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  private final Provider<ProfileEditSignaturePresenter> signatureProvider;

  /**
   * With assertions disabled, nulls pass unchecked here and surface only as NullPointerException
   * inside injectMembers.
   */
  public ProfileEditSignatureActivityInjector(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<ProfileEditSignaturePresenter> signatureProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert signatureProvider != null;
    this.signatureProvider = signatureProvider;
  }

  public static MembersInjector<ProfileEditSignatureActivity> create(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginInterceptor> loginInterceptorProvider, Provider<ProfileEditSignaturePresenter> signatureProvider) {  
      return new ProfileEditSignatureActivityInjector(navigatorProvider, accountManagerProvider, loginInterceptorProvider, signatureProvider);
  }

  /**
   * Fills mNavigator, mAccountManager, loginInterceptor and presenter in that sequence after
   * rejecting a null activity with NullPointerException; a provider that throws leaves the fields
   * after it untouched.
   */
  @Override
  public void injectMembers(ProfileEditSignatureActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigator = navigatorProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.loginInterceptor = loginInterceptorProvider.get();
    instance.presenter = signatureProvider.get();
  }
}
