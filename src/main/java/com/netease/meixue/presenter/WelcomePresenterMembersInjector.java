/*
 * Fills the three injected fields of WelcomePresenter, each from its own provider. Field injection
 * is the only way the presenter gets its dependencies, because its @Inject constructor takes none.
 * Until injectMembers runs, enter() has no AccountManager or KeywordRequest to use.
 */
package com.netease.meixue.presenter;

import android.content.Context;
import com.netease.meixue.AccountManager;
import com.netease.meixue.data.request.KeywordRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets WelcomePresenter's injected fields by direct assignment. A null instance throws
 * NullPointerException.
 */
public final class WelcomePresenterMembersInjector implements MembersInjector<WelcomePresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<KeywordRequest> loginRequestProvider;

  public WelcomePresenterMembersInjector(Provider<Context> contextProvider, Provider<AccountManager> accountManagerProvider, Provider<KeywordRequest> loginRequestProvider) {
    // Each assert runs only with assertions enabled; otherwise a null provider shows up as a
    // NullPointerException on the first injection.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert loginRequestProvider != null;
    this.loginRequestProvider = loginRequestProvider;
  }

  public static MembersInjector<WelcomePresenter> create(Provider<Context> contextProvider, Provider<AccountManager> accountManagerProvider, Provider<KeywordRequest> loginRequestProvider) {
    return new WelcomePresenterMembersInjector(contextProvider, accountManagerProvider, loginRequestProvider);
  }

  @Override
  public void injectMembers(WelcomePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, so each presenter gets whatever instance its
    // binding yields at that moment.
    instance.context = contextProvider.get();
    instance.accountManager = accountManagerProvider.get();
    instance.loginRequest = loginRequestProvider.get();
  }
}
