/*
 * Fills the four injected fields of a MobileBindingChangePresenter: the bind request, the captcha
 * use case, the account use case and the account manager. Every injectMembers call asks each
 * provider anew, so whether objects are shared depends on the provider bindings. The constructor's
 * null checks are asserts and run only when assertions are enabled.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.rx.app.ShareSettingUseCase;
import com.netease.meixue.data.request.FilterRequest;
import com.netease.meixue.data.request.TripleStringUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileBindingChangePresenterMembersInjector implements MembersInjector<MobileBindingChangePresenter> {
  private final Provider<FilterRequest> mobileBindRepositoryProvider;
  private final Provider<TripleStringUseCase> captchaRepositoryProvider;
  private final Provider<ShareSettingUseCase> accountRepositoryProvider;
  private final Provider<AccountManager> userSessionProvider;

  public MobileBindingChangePresenterMembersInjector(Provider<FilterRequest> mobileBindRepositoryProvider, Provider<TripleStringUseCase> captchaRepositoryProvider, Provider<ShareSettingUseCase> accountRepositoryProvider, Provider<AccountManager> userSessionProvider) {  
    assert mobileBindRepositoryProvider != null;
    this.mobileBindRepositoryProvider = mobileBindRepositoryProvider;
    assert captchaRepositoryProvider != null;
    this.captchaRepositoryProvider = captchaRepositoryProvider;
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(MobileBindingChangePresenter instance) {  
    // A null target throws a NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mobileBindRepository = mobileBindRepositoryProvider.get();
    instance.captchaRepository = captchaRepositoryProvider.get();
    instance.accountRepository = accountRepositoryProvider.get();
    instance.userSession = userSessionProvider.get();
  }

  /**
   * Static shortcut that takes the four providers in the same order as the constructor.
   */
  public static MembersInjector<MobileBindingChangePresenter> create(Provider<FilterRequest> mobileBindRepositoryProvider, Provider<TripleStringUseCase> captchaRepositoryProvider, Provider<ShareSettingUseCase> accountRepositoryProvider, Provider<AccountManager> userSessionProvider) {    return new MobileBindingChangePresenterMembersInjector(mobileBindRepositoryProvider, captchaRepositoryProvider, accountRepositoryProvider, userSessionProvider);
  }
}
