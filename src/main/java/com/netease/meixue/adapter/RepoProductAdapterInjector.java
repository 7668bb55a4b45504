/*
 * Sets a RepoProductAdapter's repoPresenter field to the AccountManager obtained from the
 * provider, which the adapter's bind step needs for the user id.
 */
package com.netease.meixue.adapter;

import com.netease.meixue.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepoProductAdapterInjector implements MembersInjector<RepoProductAdapter> {
  private final Provider<AccountManager> dataRepositoryProvider;

  public RepoProductAdapterInjector(Provider<AccountManager> dataRepositoryProvider) {
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public void injectMembers(RepoProductAdapter instance) {
    // A null adapter is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether adapters share one AccountManager
    // depends on it.
    instance.repoPresenter = dataRepositoryProvider.get();
  }

  public static MembersInjector<RepoProductAdapter> create(Provider<AccountManager> dataRepositoryProvider) {
    return new RepoProductAdapterInjector(dataRepositoryProvider);
  }
}
