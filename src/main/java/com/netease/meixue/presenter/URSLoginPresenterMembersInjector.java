/*
 * Fills the five injected fields of a URSLoginPresenter from Dagger providers. The constructor, or
 * the static create, stores one provider per field, and injectMembers later asks each provider for
 * a value and writes it straight into the presenter's package-private fields, which is why this
 * class must sit in the same package. Each injection draws new values from the providers, so
 * whether presenters share objects depends on how those providers are scoped.
 */
package com.netease.meixue.presenter;

import android.content.Context;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.rx.app.TagSettingUseCase;
import com.netease.meixue.social.SocialBinder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class URSLoginPresenterMembersInjector implements MembersInjector<URSLoginPresenter> {
  /**
   * One provider per injected field of the presenter; they are read only in injectMembers.
   */
  private final Provider<Context> contextProvider;
  private final Provider<TagSettingUseCase> tagSettingUseCaseProvider;
  private final Provider<AccountBindingPresenter2> accountBindingPresenterProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<SocialBinder> socialBinderProvider;

  public URSLoginPresenterMembersInjector(
      Provider<Context> contextProvider,
      Provider<TagSettingUseCase> tagSettingUseCaseProvider,
      Provider<AccountBindingPresenter2> accountBindingPresenterProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<SocialBinder> socialBinderProvider) {
    // These checks run only with JVM assertions enabled. A null provider otherwise fails in
    // injectMembers.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert tagSettingUseCaseProvider != null;
    this.tagSettingUseCaseProvider = tagSettingUseCaseProvider;
    assert accountBindingPresenterProvider != null;
    this.accountBindingPresenterProvider = accountBindingPresenterProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert socialBinderProvider != null;
    this.socialBinderProvider = socialBinderProvider;
  }

  /**
   * Static entry point, equivalent to calling the constructor.
   */
  public static MembersInjector<URSLoginPresenter> create(
      Provider<Context> contextProvider,
      Provider<TagSettingUseCase> tagSettingUseCaseProvider,
      Provider<AccountBindingPresenter2> accountBindingPresenterProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<SocialBinder> socialBinderProvider) {
    return new URSLoginPresenterMembersInjector(
        contextProvider,
        tagSettingUseCaseProvider,
        accountBindingPresenterProvider,
        accountManagerProvider,
        socialBinderProvider);
  }

  /**
   * URSLoginPresenterFactory.get calls this on every presenter it builds.
   */
  @Override
  public void injectMembers(URSLoginPresenter instance) {
    // A null instance fails at once, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, so a provider that throws leaves the later fields
    // unset.
    instance.context = contextProvider.get();
    instance.tagSettingUseCase = tagSettingUseCaseProvider.get();
    // This must be set before setView is called, because setView calls setListener on it.
    instance.accountBindingPresenter = accountBindingPresenterProvider.get();
    instance.accountManager = accountManagerProvider.get();
    // login calls bindUrs on this field, so it must be set before any login.
    instance.socialBinder = socialBinderProvider.get();
  }
}
