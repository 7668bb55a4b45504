/*
 * Fills the repository field of a CurrentUserFetch from a VideoRepository provider. injectMembers
 * delegates to injectRepository, which rejects a null instance with a NullPointerException before
 * assigning anything.
 */
package com.netease.meixue.data.user;

import com.netease.meixue.data.repository.VideoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentUserFetchMembersInjector implements MembersInjector<CurrentUserFetch> {
  private final Provider<VideoRepository> repositoryProvider;

  public CurrentUserFetchMembersInjector(Provider<VideoRepository> repositoryProvider) {  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(CurrentUserFetch instance) {  
    injectRepository(instance);
  }

  public static MembersInjector<CurrentUserFetch> create(Provider<VideoRepository> repositoryProvider) {  
    return new CurrentUserFetchMembersInjector(repositoryProvider);
  }

  public void injectRepository(CurrentUserFetch instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried once per injection, so whether instances share a repository depends
    // on how that provider is scoped.
    instance.repository = repositoryProvider.get();
  }
}
