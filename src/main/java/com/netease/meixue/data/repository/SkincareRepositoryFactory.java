/*
 * Supplies a new SkincareRepository on every get(). The constructor receives the MeixueApi from
 * its provider, and then the members injector sets the injected mapper field before the instance
 * is returned.
 */
package com.netease.meixue.data.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.netease.meixue.data.api.MeixueApi;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SkincareRepositoryFactory implements Factory<SkincareRepository> {
  private final MembersInjector<SkincareRepository> membersInjector;

  private final Provider<MeixueApi> apiProvider;

  public SkincareRepositoryFactory(
      MembersInjector<SkincareRepository> membersInjector,
      Provider<MeixueApi> apiProvider) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public SkincareRepository get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SkincareRepository(apiProvider.get()));
  }

  public static Factory<SkincareRepository> create(
      MembersInjector<SkincareRepository> membersInjector,
      Provider<MeixueApi> apiProvider) {
    return new SkincareRepositoryFactory(membersInjector, apiProvider);
  }
}
