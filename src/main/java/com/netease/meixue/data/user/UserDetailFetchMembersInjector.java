/*
 * Injects a VideoRepository into UserDetailFetch's repository field. injectMembers forwards to
 * injectRepository, which first rejects a null instance with a NullPointerException and then asks
 * the provider.
 */
package com.netease.meixue.data.user;

import com.netease.meixue.data.repository.VideoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailFetchMembersInjector implements MembersInjector<UserDetailFetch> {
  private final Provider<VideoRepository> repositoryProvider;

  public UserDetailFetchMembersInjector(Provider<VideoRepository> repositoryProvider) {  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(UserDetailFetch instance) {  
    injectRepository(instance);
  }

  public static MembersInjector<UserDetailFetch> create(Provider<VideoRepository> repositoryProvider) {  
    return new UserDetailFetchMembersInjector(repositoryProvider);
  }

  public void injectRepository(UserDetailFetch instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called afresh for every instance injected, so any sharing depends on that
    // provider's scope.
    instance.repository = repositoryProvider.get();
  }
}
