/*
 * Sets the dataManager field of a HomeFollowAdapter from its provider, fetching a new value on
 * every injectMembers call. create is a static shorthand for the constructor, and the assert runs
 * only when assertions are enabled.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.netease.meixue.handler.ActivityNavigator;

public final class HomeFollowAdapterMembersInjector implements MembersInjector<HomeFollowAdapter> {
  private final Provider<ActivityNavigator> dataManagerProvider;

  public HomeFollowAdapterMembersInjector(Provider<ActivityNavigator> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(HomeFollowAdapter instance) {
    // A null adapter is rejected with a NullPointerException rather than skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static MembersInjector<HomeFollowAdapter> create(
      Provider<ActivityNavigator> dataManagerProvider) {
    return new HomeFollowAdapterMembersInjector(dataManagerProvider);
  }
}
