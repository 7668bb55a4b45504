/*
 * Fills the repository field of a ReceivedCommentAdapter with an AccountManager taken from the
 * provider on each injection. injectMembers delegates to inject, which checks the target before
 * asking the provider for anything.
 */
package com.netease.meixue.adapter;

import com.netease.meixue.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProviderFieldInjector implements MembersInjector<ReceivedCommentAdapter> {
  private final Provider<AccountManager> provider;

  public ProviderFieldInjector(Provider<AccountManager> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ReceivedCommentAdapter> create(Provider<AccountManager> provider) {
    return new ProviderFieldInjector(provider);
  }

  @Override
  public void injectMembers(ReceivedCommentAdapter instance) {
    inject(instance);
  }

  public void inject(ReceivedCommentAdapter instance) {
    // A null target throws before any instance is requested from the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = provider.get();
  }
}
