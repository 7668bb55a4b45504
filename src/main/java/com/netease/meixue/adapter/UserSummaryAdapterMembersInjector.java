/*
 * Sets the account manager field of a UserSummaryAdapter from the provider given at construction.
 * The provider is asked again on every injectMembers call.
 */
package com.netease.meixue.adapter;

import com.netease.meixue.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSummaryAdapterMembersInjector implements MembersInjector<UserSummaryAdapter> {
  private final Provider<AccountManager> trackerProvider;

  public UserSummaryAdapterMembersInjector(Provider<AccountManager> trackerProvider) {
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(UserSummaryAdapter instance) {
    // A null adapter fails with NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tracker = trackerProvider.get();
  }

  public static MembersInjector<UserSummaryAdapter> create(
      Provider<AccountManager> trackerProvider) {
    return new UserSummaryAdapterMembersInjector(trackerProvider);
  }
}
