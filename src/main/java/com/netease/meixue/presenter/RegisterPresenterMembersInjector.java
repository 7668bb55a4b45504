/*
 * Sets the seven injected fields of a RegisterPresenter from seven providers held since
 * construction. Each provider is named after the field it feeds, and injectMembers calls get on
 * each one once per call, in declaration order. Whether presenters share instances depends on how
 * the providers are scoped.
 */
package com.netease.meixue.presenter;

import android.content.Context;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.rx.app.ShareSettingUseCase;
import com.netease.meixue.data.rx.app.TagSettingUseCase;
import com.netease.meixue.data.request.StringUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenterMembersInjector implements MembersInjector<RegisterPresenter> {
  /**
   * One provider per RegisterPresenter field; each name follows the target field, not the provided
   * type.
   */
  private final Provider<ListFetch> captchaRepoProvider;
  private final Provider<StringUseCase> accountRepoProvider;
  private final Provider<AccountBindingPresenter2> registerRepoProvider;
  private final Provider<ShareSettingUseCase> settingsRepoProvider;
  private final Provider<TagSettingUseCase> userRepoProvider;
  private final Provider<Context> contextProvider;
  private final Provider<AccountManager> sessionProvider;

  public RegisterPresenterMembersInjector(
      Provider<ListFetch> captchaRepoProvider,
      Provider<StringUseCase> accountRepoProvider,
      Provider<AccountBindingPresenter2> registerRepoProvider,
      Provider<ShareSettingUseCase> settingsRepoProvider,
      Provider<TagSettingUseCase> userRepoProvider,
      Provider<Context> contextProvider,
      Provider<AccountManager> sessionProvider) {
    // These assertions only run when the JVM has assertions enabled. Otherwise a null provider
    // stays stored until injectMembers calls get on it.
    assert captchaRepoProvider != null;
    this.captchaRepoProvider = captchaRepoProvider;
    assert accountRepoProvider != null;
    this.accountRepoProvider = accountRepoProvider;
    assert registerRepoProvider != null;
    this.registerRepoProvider = registerRepoProvider;
    assert settingsRepoProvider != null;
    this.settingsRepoProvider = settingsRepoProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and only forwards to it.
   */
  public static MembersInjector<RegisterPresenter> create(
      Provider<ListFetch> captchaRepoProvider,
      Provider<StringUseCase> accountRepoProvider,
      Provider<AccountBindingPresenter2> registerRepoProvider,
      Provider<ShareSettingUseCase> settingsRepoProvider,
      Provider<TagSettingUseCase> userRepoProvider,
      Provider<Context> contextProvider,
      Provider<AccountManager> sessionProvider) {
    return new RegisterPresenterMembersInjector(
        captchaRepoProvider,
        accountRepoProvider,
        registerRepoProvider,
        settingsRepoProvider,
        userRepoProvider,
        contextProvider,
        sessionProvider);
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    // A null target throws before any provider runs, so no dependencies are created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignments run in a fixed order. If a provider throws, the fields before it are already
    // set and the rest are left unchanged.
    instance.captchaRepo = captchaRepoProvider.get();
    instance.accountRepo = accountRepoProvider.get();
    instance.registerRepo = registerRepoProvider.get();
    instance.settingsRepo = settingsRepoProvider.get();
    instance.userRepo = userRepoProvider.get();
    // context and session are plain fields, set only here after construction, so the presenter's
    // constructor cannot use them.
    instance.context = contextProvider.get();
    instance.session = sessionProvider.get();
  }
}
