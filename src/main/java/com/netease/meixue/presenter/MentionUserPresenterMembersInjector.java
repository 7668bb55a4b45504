package com.netease.meixue.presenter;

import com.netease.meixue.data.cache.CacheControlFetch;
import com.netease.meixue.data.cache.CacheStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MentionUserPresenter's injected fields by direct assignment. A null instance throws
 * NullPointerException.
 */
public final class MentionUserPresenterMembersInjector implements MembersInjector<MentionUserPresenter> {
  private final Provider<CacheControlFetch> mentionUsersFetchProvider;
  private final Provider<CacheStore> cacheStoreProvider;

  public MentionUserPresenterMembersInjector(Provider<CacheControlFetch> mentionUsersFetchProvider, Provider<CacheStore> cacheStoreProvider) {
    assert mentionUsersFetchProvider != null;
    this.mentionUsersFetchProvider = mentionUsersFetchProvider;
    assert cacheStoreProvider != null;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  public static MembersInjector<MentionUserPresenter> create(Provider<CacheControlFetch> mentionUsersFetchProvider, Provider<CacheStore> cacheStoreProvider) {
    return new MentionUserPresenterMembersInjector(mentionUsersFetchProvider, cacheStoreProvider);
  }

  @Override
  public void injectMembers(MentionUserPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mentionUsersFetch = mentionUsersFetchProvider.get();
    instance.cacheStore = cacheStoreProvider.get();
  }
}
