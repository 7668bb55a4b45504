/*
 * Fills the seven @Inject fields of UserProfilePresenter, each from its own provider. This must
 * run before any presenter method that touches a request, the follow manager or the share manager.
 * cancel() uses all seven, and attachView already needs followManager.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.KeyedFetchRequest;
import com.netease.meixue.data.request.NameRequest;
import com.netease.meixue.data.request.UserProfileRequest;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.image.task.ImagePrefetchTask;
import com.netease.meixue.image.task.ImageResizeTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfilePresenterMembersInjector implements MembersInjector<UserProfilePresenter> {
  private final Provider<KeyedFetchRequest> userDetailRepoProvider;
  private final Provider<NameRequest> userRepoProvider;
  private final Provider<UserProfileRequest> profileRepoProvider;
  private final Provider<ImageResizeTask> imageUploaderProvider;
  private final Provider<FavoritePresenter> followManagerProvider;
  private final Provider<ImagePrefetchTask> avatarUploaderProvider;
  private final Provider<ShareManager> shareManagerProvider;

  /**
   * Arguments come in the same order as create(); each is asserted non-null when assertions are
   * enabled.
   */
  public UserProfilePresenterMembersInjector(Provider<KeyedFetchRequest> userDetailRepoProvider, Provider<NameRequest> userRepoProvider, Provider<UserProfileRequest> profileRepoProvider, Provider<ImageResizeTask> imageUploaderProvider, Provider<FavoritePresenter> followManagerProvider, Provider<ImagePrefetchTask> avatarUploaderProvider, Provider<ShareManager> shareManagerProvider) {
    assert userDetailRepoProvider != null;
    this.userDetailRepoProvider = userDetailRepoProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert profileRepoProvider != null;
    this.profileRepoProvider = profileRepoProvider;
    assert imageUploaderProvider != null;
    this.imageUploaderProvider = imageUploaderProvider;
    assert followManagerProvider != null;
    this.followManagerProvider = followManagerProvider;
    assert avatarUploaderProvider != null;
    this.avatarUploaderProvider = avatarUploaderProvider;
    assert shareManagerProvider != null;
    this.shareManagerProvider = shareManagerProvider;
  }

  public static MembersInjector<UserProfilePresenter> create(Provider<KeyedFetchRequest> userDetailRepoProvider, Provider<NameRequest> userRepoProvider, Provider<UserProfileRequest> profileRepoProvider, Provider<ImageResizeTask> imageUploaderProvider, Provider<FavoritePresenter> followManagerProvider, Provider<ImagePrefetchTask> avatarUploaderProvider, Provider<ShareManager> shareManagerProvider) {  
    return new UserProfilePresenterMembersInjector(userDetailRepoProvider, userRepoProvider, profileRepoProvider, imageUploaderProvider, followManagerProvider, avatarUploaderProvider, shareManagerProvider);
  }

  @Override 
  public void injectMembers(UserProfilePresenter instance) {  
    // A null target throws before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection, in this fixed order.
    instance.userDetailRepository = userDetailRepoProvider.get();
    instance.userRepository = userRepoProvider.get();
    instance.profileRepository = profileRepoProvider.get();
    instance.imageUploader = imageUploaderProvider.get();
    // followManager must be set before attachView, which hands it the view as callback.
    instance.followManager = followManagerProvider.get();
    instance.avatarUploader = avatarUploaderProvider.get();
    instance.shareManager = shareManagerProvider.get();
  }
}
