/*
 * Assigns a VideoRepository to TimelineFetch's package-private repository field. injectMembers
 * simply calls injectRepository, which throws a NullPointerException for a null instance before
 * fetching from the provider.
 */
package com.netease.meixue.data.user;

import com.netease.meixue.data.repository.VideoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineFetchMembersInjector implements MembersInjector<TimelineFetch> {
  private final Provider<VideoRepository> repositoryProvider;

  public TimelineFetchMembersInjector(Provider<VideoRepository> repositoryProvider) {  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(TimelineFetch instance) {  
    injectRepository(instance);
  }

  public static MembersInjector<TimelineFetch> create(Provider<VideoRepository> repositoryProvider) {  
    return new TimelineFetchMembersInjector(repositoryProvider);
  }

  public void injectRepository(TimelineFetch instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One provider lookup per injected instance; sharing across timelines follows the provider's
    // own scoping.
    instance.repository = repositoryProvider.get();
  }
}
