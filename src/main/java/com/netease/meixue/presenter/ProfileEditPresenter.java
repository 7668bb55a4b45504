/*
 * Drives the profile editing screen: it loads the signed-in user's details, sends single-field
 * profile updates, and compresses and uploads avatar or background images. Each update method
 * builds a UserProfile holding only the changed field, hands it to userService and subscribes a
 * ProfileUpdateCallback. That callback merges the same object into the cached userDetail and
 * broadcasts it on RxBus. An image upload runs compression, then uploadService, then the matching
 * profile update, then a refresh load of the user detail. attachView must be called before any
 * callback that touches the screen runs.
 */
package com.netease.meixue.presenter;

import android.content.Context;
import android.net.Uri;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.netease.cloud.nos.android.core.WanNOSObject;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.entity.NosImgEntity;
import com.netease.meixue.data.image.ActionListener;
import com.netease.meixue.data.image.ImageUtils;
import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.NosImage;
import com.netease.meixue.data.model.Regionalism;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.UserDetail;
import com.netease.meixue.data.model.UserProfile;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.request.NoParamUseCase;
import com.netease.meixue.data.request.UserProfileRequest;
import com.netease.meixue.event.UserProfileHolder;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.ProfileEditActivity;
import com.netease.meixue.view.toast.ToastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class ProfileEditPresenter {
    @Inject
    NoParamUseCase profileService;
    @Inject
    UserProfileRequest userService;
    @Inject
    ListFetch uploadService;
    @Inject
    AccountManager currentUser;

    /**
     * Last value delivered by a detail load, which can be null; applyProfile changes nothing while
     * it is null.
     */
    private UserDetail userDetail;
    private ProfileEditActivity editActivity;
    /**
     * Compressed file paths and their matching flags from the latest compression batch, kept so
     * the upload callbacks can pass them to ImageUtils.deleteTempFiles. Each new upload replaces
     * both lists.
     */
    private List<String> localImagePaths = new ArrayList<>();
    private List<Boolean> uploadFlags = new ArrayList<>();


    @Inject
    public ProfileEditPresenter() {

    }

    public void attachView(ProfileEditActivity editActivity) {
        this.editActivity = editActivity;
    }

    /**
     * With refresh true the detail is stored and saved without rebinding the screen; the upload
     * callbacks use this after setting a new image key.
     */
    public void loadUserDetail(boolean refresh) {
        profileService.subscribe(new UserDetailCallback(refresh));
    }

    /**
     * Only unsubscribes profileService; update and upload requests keep running.
     */
    public void cancelRequests() {
        profileService.unsubscribe();
    }

    public void updateSkinType(int skinTypeId, String name) {
        UserProfile profile = new UserProfile();
        profile.skinType = new IdNamePair();
        // The id is sent as a string, so skinTypeId 3 becomes "3".
        profile.skinType.id = String.valueOf(skinTypeId);
        profile.skinType.name = name;
        userService.setProfile(profile);
        userService.subscribe(new ProfileUpdateCallback(profile));
    }

    public void updateGender(int gender) {
        UserProfile profile = new UserProfile();
        profile.gender = gender;
        userService.setProfile(profile);
        userService.subscribe(new ProfileUpdateCallback(profile));
    }

    public void updateAvatar(String avatarNosKey) {
        UserProfile profile = new UserProfile();
        profile.avatarNosKey = avatarNosKey;
        userService.setProfile(profile);
        userService.subscribe(new ProfileUpdateCallback(profile));
    }

    public void updateBackground(String backgroundNosKey) {
        UserProfile profile = new UserProfile();
        profile.backgroundNosKey = backgroundNosKey;
        userService.setProfile(profile);
        userService.subscribe(new ProfileUpdateCallback(profile));
    }

    public void updateRegion(String provinceName, String provinceId, String cityName, String cityId) {
        UserProfile profile = new UserProfile();
        profile.region = new Regionalism();
        profile.region.province = new IdNamePair();
        profile.region.province.id = provinceId;
        profile.region.province.name = provinceName;
        profile.region.city = new IdNamePair();
        profile.region.city.id = cityId;
        profile.region.city.name = cityName;

        userService.setProfile(profile);

        userService.subscribe(new ProfileUpdateCallback(profile));
    }

    /**
     * month is 1-based and is converted to Calendar's 0-based field, so (1990, 3, 15) sets March
     * 15, 1990. Hour, minute, second and millisecond keep the current time of day, so the stored
     * millis vary within that day. Calendar is lenient by default, so month 13 rolls into January
     * of the next year.
     */
    public void updateBirthday(int year, int month, int day) {
        Calendar birthdayCal = Calendar.getInstance();
        birthdayCal.set(year, month - 1, day);
        UserProfile profile = new UserProfile();
        profile.birthday = birthdayCal.getTimeInMillis();
        userService.setProfile(profile);

        userService.subscribe(new ProfileUpdateCallback(profile));
    }

    /**
     * type 1 uploads the image as the avatar and 2 as the background. Any other value still
     * compresses the image but subscribes nothing.
     */
    public void uploadImages(String imagePath, final int type, final Context context) {
        List<String> imagePaths = new ArrayList<>(1);
        imagePaths.add(imagePath);
        // Compression reports the batch through onBatchResult; messages arrive through onResult,
        // which only shows them as a toast.
        ImageUtils.compressImagesAsync(context, imagePaths, new ActionListener() {
            @Override
            public void onBatchResult(List<String> paths, List<Boolean> flags) {
                // The lists are replaced, not appended, so they describe only this batch when an
                // upload callback deletes temporary files.
                localImagePaths.clear();
                localImagePaths.addAll(paths);
                uploadFlags.clear();
                uploadFlags.addAll(flags);

                // Guava's Lists.transform returns a lazy view, so apply runs, and builds a new
                // entity, each time an element is read.
                List<NosImgEntity> imgEntities = Lists.transform(paths, new Function<String, NosImgEntity>() {
                    @Override
                    public NosImgEntity apply(String path) {
                        NosImgEntity nosImgEntity = new NosImgEntity();
                        nosImgEntity.setContext(context);
                        nosImgEntity.setUri(Uri.fromFile(new File(path)));
                        nosImgEntity.setWanNOSObject(new WanNOSObject());
                        return nosImgEntity;
                    }
                });
                uploadService.setItems(imgEntities);
                switch (type) {
                    case 1:
                        uploadService.subscribe(new AvatarUploadCallback());
                        break;
                    case 2:
                        uploadService.subscribe(new BackgroundUploadCallback());
                        break;
                }
            }

            @Override
            public void onResult(String result) {
                ToastManager.getInstance().show(result);
            }
        });
    }

    public UserDetail getUserDetail() {
        return this.userDetail;
    }

    /**
     * Copies only non-null fields into the cached detail, mapping nickname to name. avatarNosKey
     * and backgroundNosKey are not copied. Does nothing while either userDetail or profile is
     * null.
     */
    public void applyProfile(UserProfile profile) {
        if (userDetail != null && profile != null) {
            if (profile.id != null) {
                userDetail.id = profile.id;
            }
            if (profile.gender != null) {
                userDetail.gender = profile.gender;
            }

            if (profile.nickname != null) {
                userDetail.name = profile.nickname;
            }

            if (profile.birthday != null) {
                userDetail.birthday = profile.birthday;
            }

            if (profile.description != null) {
                userDetail.description = profile.description;
            }

            if (profile.signature != null) {
                userDetail.signature = profile.signature;
            }

            if (profile.region != null) {
                userDetail.region = profile.region;
            }

            if (profile.skinType != null) {
                userDetail.skinType = profile.skinType;
            }
        }
    }


    /**
     * refresh decides whether the loaded detail is pushed to the screen; the detail is stored and
     * saved either way.
     */
    private class UserDetailCallback extends LoggingSubscriber {

        private boolean refresh = false;

        public UserDetailCallback(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void onNext(Object event) {
            onUserDetailLoaded((UserDetail)event);
        }

        public void onUserDetailLoaded(UserDetail userDetail) {
            ProfileEditPresenter.this.userDetail = userDetail;
            // Saving happens before the null check, so it also runs when the load delivers null.
            currentUser.saveUser(User.getUserByUserDetail(userDetail));
            // A null detail or a refresh load skips bindUserDetail, so the screen keeps what it
            // already shows.
            if (refresh || userDetail == null) {
                return;
            }

            editActivity.bindUserDetail(userDetail);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    /**
     * Keeps the profile that was sent, because the merge uses it rather than the value the request
     * emits.
     */
    private class ProfileUpdateCallback extends LoggingSubscriber {

        private UserProfile profile;

        public ProfileUpdateCallback(UserProfile profile) {
            this.profile = profile;
        }

        @Override
        public void onNext(Object event) {
            // The emitted value is cast to UserProfile, but only this.profile is used.
            onProfileUpdated((UserProfile)event);
        }

        public void onProfileUpdated(UserProfile profile) {
            applyProfile(this.profile);

            // Broadcasts the sent profile on the app-wide RxBus after the local merge.
            RxBus.getInstance().post(new UserProfileHolder(this.profile));

            ToastManager.getInstance().show(editActivity.getString(R.string.update_user_profile_success));
        }

        @Override
        public void onError(Throwable e) {
            // The failure text is the resource string directly followed by the exception message;
            // a null message appears as "null".
            ToastManager.getInstance().show(editActivity.getString(R.string.update_user_profile_failed) + e.getMessage());
        }
    }

    private class BackgroundUploadCallback extends LoggingSubscriber {

        @Override
        public void onNext(Object event) {
            applyUploadedBackground((Image) event);
        }

        /**
         * Only a NosImage result applies: its key becomes the new background, the temp files are
         * deleted, and a refresh load fetches the detail without rebinding the screen. Other Image
         * types are ignored and the temp files stay.
         */
        public void applyUploadedBackground(Image uploadedImage) {
            if (uploadedImage instanceof NosImage) {
                updateBackground(((NosImage) uploadedImage).getKey());
                ImageUtils.deleteTempFiles(localImagePaths, uploadFlags);
                loadUserDetail(true);
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastManager.getInstance().show(R.string.upload_background_failed);
            // Temp files are removed on failure too.
            ImageUtils.deleteTempFiles(localImagePaths, uploadFlags);
        }
    }

    private class AvatarUploadCallback extends LoggingSubscriber {

        @Override
        public void onNext(Object event) {
            applyUploadedAvatar((Image) event);
        }

        /**
         * Same steps as the background case, with the key used as the avatar.
         */
        public void applyUploadedAvatar(Image image) {
            if (image instanceof NosImage) {
                updateAvatar(((NosImage) image).getKey());
                ImageUtils.deleteTempFiles(localImagePaths, uploadFlags);
                loadUserDetail(true);
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastManager.getInstance().show(R.string.upload_avatar_failed);
            ImageUtils.deleteTempFiles(localImagePaths, uploadFlags);
        }
    }
}
