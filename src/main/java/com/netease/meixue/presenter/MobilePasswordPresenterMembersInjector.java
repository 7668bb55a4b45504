/*
 * Fills the five injected fields of a MobilePasswordPresenter: the account, app setting and
 * mobile-exist use cases, the account manager and the AccountBindingPresenter2 helper. Each
 * injectMembers call asks every provider again, so whether the helper or the use cases are shared
 * depends on how the providers are bound. The constructor's null checks are asserts, which are
 * skipped unless assertions are enabled.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.rx.app.ShareSettingUseCase;
import com.netease.meixue.data.rx.app.TagSettingUseCase;
import com.netease.meixue.data.request.StringIntegerUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobilePasswordPresenterMembersInjector implements MembersInjector<MobilePasswordPresenter> {
  private final Provider<ShareSettingUseCase> accountRepositoryProvider;
  private final Provider<TagSettingUseCase> appSettingRepositoryProvider;
  private final Provider<StringIntegerUseCase> mobileExistRepositoryProvider;
  private final Provider<AccountManager> userSessionProvider;
  private final Provider<AccountBindingPresenter2> passwordLoginHelperProvider;

  public MobilePasswordPresenterMembersInjector(Provider<ShareSettingUseCase> accountRepositoryProvider, Provider<TagSettingUseCase> appSettingRepositoryProvider, Provider<StringIntegerUseCase> mobileExistRepositoryProvider, Provider<AccountManager> userSessionProvider, Provider<AccountBindingPresenter2> passwordLoginHelperProvider) {  
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
    assert appSettingRepositoryProvider != null;
    this.appSettingRepositoryProvider = appSettingRepositoryProvider;
    assert mobileExistRepositoryProvider != null;
    this.mobileExistRepositoryProvider = mobileExistRepositoryProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert passwordLoginHelperProvider != null;
    this.passwordLoginHelperProvider = passwordLoginHelperProvider;
  }

  @Override
  public void injectMembers(MobilePasswordPresenter instance) {  
    // A null target throws a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountRepository = accountRepositoryProvider.get();
    instance.appSettingRepository = appSettingRepositoryProvider.get();
    instance.mobileExistRepository = mobileExistRepositoryProvider.get();
    instance.userSession = userSessionProvider.get();
    // The login helper is injected as a separate object, and its listener is set later by the
    // presenter's attachView.
    instance.passwordLoginHelper = passwordLoginHelperProvider.get();
  }

  /**
   * Static shortcut that takes the five providers in the same order as the constructor.
   */
  public static MembersInjector<MobilePasswordPresenter> create(Provider<ShareSettingUseCase> accountRepositoryProvider, Provider<TagSettingUseCase> appSettingRepositoryProvider, Provider<StringIntegerUseCase> mobileExistRepositoryProvider, Provider<AccountManager> userSessionProvider, Provider<AccountBindingPresenter2> passwordLoginHelperProvider) {    return new MobilePasswordPresenterMembersInjector(accountRepositoryProvider, appSettingRepositoryProvider, mobileExistRepositoryProvider, userSessionProvider, passwordLoginHelperProvider);
  }
}
