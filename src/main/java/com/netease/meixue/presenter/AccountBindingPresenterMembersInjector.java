/*
 * Fills the three package-private @Inject fields of an AccountBindingPresenter2 from their
 * providers: the login request, the register request and the captcha helper. Each injectMembers
 * call asks every provider again, so whether instances are shared depends on the providers'
 * scopes. Because the fields are package-private, this class must stay in the presenter's package.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.LoginCaptchaRequest;
import com.netease.meixue.data.request.RegisterCaptchaRequest;
import com.netease.meixue.utils.CaptchaHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountBindingPresenterMembersInjector implements MembersInjector<AccountBindingPresenter2> {
  private final Provider<LoginCaptchaRequest> accountServiceProvider;

  private final Provider<RegisterCaptchaRequest> registerServiceProvider;

  private final Provider<CaptchaHelper> requestHelperProvider;

  public AccountBindingPresenterMembersInjector(
      Provider<LoginCaptchaRequest> accountServiceProvider,
      Provider<RegisterCaptchaRequest> registerServiceProvider,
      Provider<CaptchaHelper> requestHelperProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert registerServiceProvider != null;
    this.registerServiceProvider = registerServiceProvider;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
  }

  public static MembersInjector<AccountBindingPresenter2> create(
      Provider<LoginCaptchaRequest> accountServiceProvider,
      Provider<RegisterCaptchaRequest> registerServiceProvider,
      Provider<CaptchaHelper> requestHelperProvider) {
    return new AccountBindingPresenterMembersInjector(
        accountServiceProvider, registerServiceProvider, requestHelperProvider);
  }

  @Override
  public void injectMembers(AccountBindingPresenter2 instance) {
    // Rejects a null target with an explicit NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These writes happen after the presenter's constructor has run, so that constructor cannot
    // use these fields.
    instance.accountService = accountServiceProvider.get();
    instance.registerService = registerServiceProvider.get();
    instance.requestHelper = requestHelperProvider.get();
  }
}
