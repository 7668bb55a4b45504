/*
 * Fills the two injected fields of a SearchRepoAdapter from the providers given at construction.
 * Each injectMembers call asks both providers again, so whether adapters share one navigator and
 * account manager depends on how the providers are scoped.
 */
package com.netease.meixue.adapter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchRepoAdapterMembersInjector
    implements MembersInjector<SearchRepoAdapter> {
  private final Provider<ActivityNavigator> repositoryProvider;
  private final Provider<AccountManager> trackerProvider;

  public SearchRepoAdapterMembersInjector(Provider<ActivityNavigator> repositoryProvider,
      Provider<AccountManager> trackerProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null provider shows up later,
    // on first injection.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(SearchRepoAdapter instance) {
    // A null adapter is rejected with NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
    instance.tracker = trackerProvider.get();
  }

  public static MembersInjector<SearchRepoAdapter> create(
      Provider<ActivityNavigator> repositoryProvider,
      Provider<AccountManager> trackerProvider) {
    return new SearchRepoAdapterMembersInjector(repositoryProvider, trackerProvider);
  }
}
