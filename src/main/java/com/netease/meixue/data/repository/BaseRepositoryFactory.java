/*
 * Builds AppRepository instances: each get() takes a MeixueApi and a SecruityInfo from their
 * providers, passes them to the constructor, then runs the members injector on the new object
 * before returning it. The providers themselves are kept, not their values, so every call sees
 * whatever the providers return at that moment.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.mobsecurity.interfacejni.SecruityInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BaseRepositoryFactory implements Factory<AppRepository> {
  private final MembersInjector<AppRepository> membersInjector;

  private final Provider<MeixueApi> apiProvider;

  private final Provider<SecruityInfo> secruityInfoProvider;

  public BaseRepositoryFactory(
      MembersInjector<AppRepository> membersInjector,
      Provider<MeixueApi> apiProvider,
      Provider<SecruityInfo> secruityInfoProvider) {
    // These asserts act only when the JVM has assertions enabled. Otherwise a null provider is
    // stored here and shows up later as a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert secruityInfoProvider != null;
    this.secruityInfoProvider = secruityInfoProvider;
  }

  @Override
  public AppRepository get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new AppRepository(apiProvider.get(), secruityInfoProvider.get()));
  }

  public static Factory<AppRepository> create(
      MembersInjector<AppRepository> membersInjector,
      Provider<MeixueApi> apiProvider,
      Provider<SecruityInfo> secruityInfoProvider) {
    return new BaseRepositoryFactory(membersInjector, apiProvider, secruityInfoProvider);
  }
}
