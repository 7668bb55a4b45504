/*
 * Dagger factory for ShareRepository that holds a members injector and an api provider, combining
 * them on each get call as the class comment describes.
 */
package com.netease.meixue.data.repository;

import dagger.MembersInjector;

import com.netease.meixue.data.api.MeixueApi;

import javax.inject.Provider;

/**
 * Each get() constructs a new ShareRepository and passes it, with membersInjector, to
 * dagger.internal.MembersInjectors.injectMembers; that call's return value is the result.
 */
public final class ShareRepositoryFactory implements dagger.internal.Factory<ShareRepository> {
  private final MembersInjector<ShareRepository> membersInjector;

  private final Provider<MeixueApi> apiProvider;

  public ShareRepositoryFactory(
      MembersInjector<ShareRepository> membersInjector, Provider<MeixueApi> apiProvider) {
    // Assertions run only when enabled on the JVM, so without them a null argument is stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ShareRepository get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new ShareRepository(apiProvider.get()));
  }

  public static dagger.internal.Factory<ShareRepository> create(
      MembersInjector<ShareRepository> membersInjector, Provider<MeixueApi> apiProvider) {  
      return new ShareRepositoryFactory(membersInjector, apiProvider);
  }
}
