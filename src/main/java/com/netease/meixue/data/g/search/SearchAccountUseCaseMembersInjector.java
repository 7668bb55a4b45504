/*
 * Sets the repository field of an already constructed SearchAccountUseCase from a provider, which
 * is asked again on every injection.
 */
package com.netease.meixue.data.g.search;

import com.netease.meixue.data.repository.SearchRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchAccountUseCaseMembersInjector implements MembersInjector<SearchAccountUseCase> {
  private final Provider<SearchRepository> userProvider;

  public SearchAccountUseCaseMembersInjector(Provider<SearchRepository> userProvider) {
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  @Override
  public void injectMembers(SearchAccountUseCase instance) {
    // A null target is rejected before the provider is touched, so no repository is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh value from the provider, so instances share a repository only if the
    // provider returns the same one.
    instance.userRepository = userProvider.get();
  }

  public static MembersInjector<SearchAccountUseCase> create(Provider<SearchRepository> userProvider) {
    return new SearchAccountUseCaseMembersInjector(userProvider);
  }
}
