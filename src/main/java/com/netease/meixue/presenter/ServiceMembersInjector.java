/*
 * Sets the profileRepo field of a ProfileNicknamePresenter from a UserProfileRequest provider,
 * asking the provider again on every injectMembers call.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.UserProfileRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceMembersInjector implements MembersInjector<ProfileNicknamePresenter> {
  private final Provider<UserProfileRequest> profileRepoProvider;

  public ServiceMembersInjector(Provider<UserProfileRequest> profileRepoProvider) {
    // Checked only when JVM assertions are enabled.
    assert profileRepoProvider != null;
    this.profileRepoProvider = profileRepoProvider;
  }

  public static MembersInjector<ProfileNicknamePresenter> create(
      Provider<UserProfileRequest> profileRepoProvider) {
    return new ServiceMembersInjector(profileRepoProvider);
  }

  @Override
  public void injectMembers(ProfileNicknamePresenter instance) {
    // A null presenter gets an explicit NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.profileRepo = profileRepoProvider.get();
  }
}
