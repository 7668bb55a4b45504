/*
 * Assigns the four @Inject fields of a ProfileEditPresenter from their providers: the detail
 * request, the profile update request, the image upload request and the account manager. The
 * fields are package-private, so this class must stay in the presenter's package. Each call asks
 * every provider again, so sharing depends on the providers' scopes.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.request.NoParamUseCase;
import com.netease.meixue.data.request.UserProfileRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileEditPresenterMembersInjector implements MembersInjector<ProfileEditPresenter> {
  private final Provider<NoParamUseCase> profileServiceProvider;

  private final Provider<UserProfileRequest> userServiceProvider;

  private final Provider<ListFetch> uploadServiceProvider;

  private final Provider<AccountManager> currentUserProvider;

  public ProfileEditPresenterMembersInjector(
      Provider<NoParamUseCase> profileServiceProvider,
      Provider<UserProfileRequest> userServiceProvider,
      Provider<ListFetch> uploadServiceProvider,
      Provider<AccountManager> currentUserProvider) {
    // Null checks that run only when JVM assertions are enabled.
    assert profileServiceProvider != null;
    this.profileServiceProvider = profileServiceProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert uploadServiceProvider != null;
    this.uploadServiceProvider = uploadServiceProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<ProfileEditPresenter> create(
      Provider<NoParamUseCase> profileServiceProvider,
      Provider<UserProfileRequest> userServiceProvider,
      Provider<ListFetch> uploadServiceProvider,
      Provider<AccountManager> currentUserProvider) {
    return new ProfileEditPresenterMembersInjector(
        profileServiceProvider, userServiceProvider, uploadServiceProvider, currentUserProvider);
  }

  @Override
  public void injectMembers(ProfileEditPresenter instance) {
    // A null target gets an explicit NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These writes happen after the constructor has run, so the presenter's constructor cannot use
    // its services. All four must be set before loadUserDetail or any update call.
    instance.profileService = profileServiceProvider.get();
    instance.userService = userServiceProvider.get();
    instance.uploadService = uploadServiceProvider.get();
    instance.currentUser = currentUserProvider.get();
  }
}
