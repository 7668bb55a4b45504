/*
 * Sets the single @Inject field of ProfileEditSignaturePresenter, userService, from a provider
 * each time injectMembers is called.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.UserProfileRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileEditSignaturePresenterMembersInjector implements MembersInjector<ProfileEditSignaturePresenter> {
  private final Provider<UserProfileRequest> serviceProvider;

  public ProfileEditSignaturePresenterMembersInjector(
      Provider<UserProfileRequest> serviceProvider) {
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ProfileEditSignaturePresenter> create(
      Provider<UserProfileRequest> serviceProvider) {
    return new ProfileEditSignaturePresenterMembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ProfileEditSignaturePresenter instance) {
    // A null presenter is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every call, so whether presenters share one request depends on
    // the provider's scope.
    instance.userService = serviceProvider.get();
  }
}
