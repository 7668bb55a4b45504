/*
 * Sets PhoneAreaManager's configStore field from a CacheStore provider, after construction.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.cache.CacheStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneAreaManagerMembersInjector implements MembersInjector<PhoneAreaManager> {
  private final Provider<CacheStore> repositoryProvider;

  public PhoneAreaManagerMembersInjector(Provider<CacheStore> repositoryProvider) {  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(PhoneAreaManager instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null instance is rejected first. Otherwise the field receives whatever the provider
    // returns on this call.
    instance.configStore = repositoryProvider.get();
  }

  public static MembersInjector<PhoneAreaManager> create(Provider<CacheStore> repositoryProvider) {  
    return new PhoneAreaManagerMembersInjector(repositoryProvider);
  }
}
