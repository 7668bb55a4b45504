/*
 * Drives a user's profile page: it loads the UserDetail, follows and unfollows, uploads a new
 * cover image and opens a share sheet. The user id lives only as the key of userDetailRepository,
 * set by loadUserDetail, so getUserId, follow and unfollow depend on that call. A cover upload
 * runs from the image path through ImageResizeTask and the inherited upload to onUploaded, then a
 * profile update with the NOS key, then a prefetch of the resized cover. Each error callback hides
 * loading and reports. share uses the UserDetail cached by the last successful load.
 */
package com.netease.meixue.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.netease.meixue.R;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.request.KeyedFetchRequest;
import com.netease.meixue.data.request.NameRequest;
import com.netease.meixue.data.request.UserProfileRequest;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.NosImage;
import com.netease.meixue.data.model.UserDetail;
import com.netease.meixue.data.model.UserProfile;
import com.netease.meixue.data.image.ImageUtils;
import com.netease.meixue.social.ShareBitmapLoader;
import com.netease.meixue.social.ShareBuilder;
import com.netease.meixue.social.ShareData;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.social.ShareTextProvider;
import com.netease.meixue.social.special.ScreenshotCapture;
import com.netease.meixue.image.task.ImagePrefetchTask;
import com.netease.meixue.image.task.ImageResizeTask;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.UserDetailView;

import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class UserProfilePresenter extends ImageUploadPresenter2{
    private static final String TAG = UserProfilePresenter.class.getSimpleName();

    @Inject
    KeyedFetchRequest userDetailRepository;

    @Inject
    NameRequest userRepository;

    @Inject
    UserProfileRequest profileRepository;

    @Inject
    ImageResizeTask imageUploader;

    @Inject
    FavoritePresenter followManager;

    @Inject
    ImagePrefetchTask avatarUploader;

    @Inject
    ShareManager shareManager;

    private UserDetailView view;
    /**
     * Last loaded detail; null until UserDetailCallback succeeds, and share() returns without
     * doing anything while it is null.
     */
    private UserDetail userDetail;



    @Inject
    UserProfilePresenter(ListFetch simpleUseCase){
        super(simpleUseCase);
    }

    /**
     * Registers the view as the follow manager's callback, so follow results go straight to it.
     */
    public void attachView(UserDetailView view) {
        this.view = view;
        followManager.setCallback(view);
    }

    /**
     * Returns the key loadUserDetail last set.
     */
    public String getUserId() {
        return userDetailRepository.getKey();
    }

    public void follow() {
        followManager.favorite(userDetailRepository.getKey());
    }

    public void unfollow() {
        followManager.unfavorite(userDetailRepository.getKey());
    }

    public void uploadImage(String path) {
        // Needs an attached view for the context.
        Context ctx = view.getViewContext();
        imageUploader.setContext(ctx);
        imageUploader.setImagePaths(com.google.common.collect.Lists.newArrayList(new String[]{path}));
        view.showLoading();
        imageUploader.subscribe(new LoggingSubscriber<Image>() {
            @Override
            public void onNext(Image oo) {
                // Each resized image is handed to the inherited upload as a one-item list; this
                // class carries on in its onUploaded and onUploadError overrides.
                upload(com.google.common.collect.Lists.newArrayList(new Image[]{oo}));
            }

            @Override
            public void onError(Throwable e) {
                // Resizing failed: the loading state set above is cleared before the error shows.
                view.hideLoading();
                view.showError(e);
            }
        });
    }

    /**
     * Unsubscribes every request this presenter started and detaches the follow and share helpers.
     */
    @Override
    public void cancel() {
        userDetailRepository.unsubscribe();
        userRepository.unsubscribe();
        profileRepository.unsubscribe();
        imageUploader.unsubscribe();
        avatarUploader.unsubscribe();
        followManager.detach();
        shareManager.release();
    }

    /**
     * Stores uid as the request key before subscribing; follow, unfollow and getUserId read it
     * from there later.
     */
    public void loadUserDetail(String uid) {
        view.showLoading();
        userDetailRepository.setKey(uid);
        userDetailRepository.subscribe(new UserDetailCallback());
    }

    /**
     * The result opens the user whose id comes back, and failures go to showLoadError rather than
     * showError.
     */
    public void updateCover(String cover) {
        userRepository.setName(cover);
        userRepository.subscribe(new UserIdCallback());
    }
    
    /**
     * share() and the superclass get their context through this override, so it depends on an
     * attached view.
     */
    @Override
    protected Context getContext() {
        return view.getViewContext();
    }

    @Override
    protected void onUploaded(Map<String, Image> images) {
        // An empty map sends nothing. Otherwise only the entry the iterator yields first is used,
        // and its value must be a NosImage or the cast throws.
        if(images.size() > 0){
            final NosImage image = (NosImage) images.entrySet().iterator().next().getValue();
            UserProfile profile = new UserProfile();
            // Only backgroundNosKey is filled on a fresh UserProfile.
            profile.backgroundNosKey = image.getKey();
            profileRepository.setProfile(profile);
            profileRepository.subscribe(new LoggingSubscriber<UserProfile>(){
                @Override
                public void onNext(UserProfile oo) {
                    int width = DeviceUtils.getScreenWidth(view.getViewContext());
                    // the cover is half as tall as it is wide
                    final String avatarUrl = ImageUtils.getResizedUrl(image.getUri(), width, width >> 1);
                    // Queues the resized URL into Fresco's disk cache through the image pipeline.
                    com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().prefetchToDiskCache(com.facebook.imagepipeline.request.ImageRequest.fromUri(avatarUrl), view.getViewContext());
                    avatarUploader.setContext(view.getViewContext());
                    avatarUploader.setImageUrl(avatarUrl);
                    // Loading ends either way: success shows the task's string result, and failure
                    // shows avatarUrl itself as the message.
                    avatarUploader.subscribe(new LoggingSubscriber<String>() {
                        @Override
                        public void onNext(String oo) {
                            view.hideLoading();
                            view.showMessage(oo);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoading();
                            view.showMessage(avatarUrl);
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    // The profile update failed after the image upload succeeded; loading ends and
                    // the error shows.
                    view.hideLoading();
                    view.showError(e);
                }
            });
        }
    }

    @Override
    protected void onUploadError(Map<String, Image> paths, String msg) {
        view.hideLoading();
        view.showError(new ApiException(msg));
    }

    /**
     * Failures here go to showLoadError, which closes the page: without an id it has nothing to show.
     */
    class UserIdCallback extends LoggingSubscriber<UserDetail> {

        @Override
        public void onNext(UserDetail result) {
            view.showToast(result.id);
        }

        @Override
        public void onError(Throwable e) {
            view.showLoadError(e);
        }
    }

    private class UserDetailCallback extends LoggingSubscriber<UserDetail> {
        @Override
        public void onNext(UserDetail item) {
            onUserDetailLoaded(item);
        }

        /**
         * Caches the detail for share() before showing it.
         */
        public void onUserDetailLoaded(UserDetail item) {
            userDetail = item;
            view.hideLoading();
            view.showUserDetail(item);
        }

        @Override
        public void onError(Throwable e) {
            view.hideLoading();
            view.showError(e);
        }
    }

    public void share(final Fragment fragment) {
        // Returns silently unless the context, a loaded detail, its share info map and the
        // external share info all exist.
        if (getContext() == null || userDetail == null || userDetail.shareInfoMap == null || userDetail.shareInfoMap.externShareInfo == null) return;
        // The praise line is added only at 100 or more: praisedCount 250 puts "250" into the
        // string, while 99 gives an empty string.
        String stringInfo = userDetail.praisedCount >= 100 ? getContext().getString(R.string.user_home_share_praised_text,  String.valueOf(userDetail.praisedCount)) : "";
        final String shareTitle = getContext().getString(R.string.user_home_share_weibo_title, userDetail.name, stringInfo);

        // The text provider is asked per channel: "weibo" gets shareTitle, and any other channel
        // gets the wechat title with the user's name.
        ShareData shareData = new ShareBuilder(fragment.getContext())
                .setLimitedConfig()
                .setShareInfoMap(userDetail.shareInfoMap)
                .setEventListener(new ShareBitmapLoader() {
                    @Override
                    public rx.Observable<Bitmap> createShareBitmap(String shareChannel, int errorCode) {
                        // When fragment.getActivity() is null, finishing or has no window, no screenshot
                        // source is given for this channel.
                        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && fragment.getActivity().getWindow() != null) {
                            // Returns a deferred screenshot of the whole decor view together with
                            // the share URL.
                            return captureBitmap(fragment.getActivity().getWindow().getDecorView(), userDetail.shareInfoMap.externShareInfo.shareUrl);
                        } else {
                            return null;
                        }
                    }
                })
                .setCallback(new ShareTextProvider() {
                    @Override
                    public String getShareTitle(String shareChannel, int errorCode) {
                        return TextUtils.equals(shareChannel, "weibo") ?
                                shareTitle : fragment.getContext().getString(R.string.user_wechat_share_title, userDetail.name);
                    }

                    @Override
                    public String getShareSubTitle(String shareChannel, int errorCode) {
                        // The subtitle falls back from signature to description to the default
                        // text; empty strings count as missing.
                        return TextUtils.isEmpty(userDetail.signature) ?
                                TextUtils.isEmpty(userDetail.description) ?
                                        fragment.getContext().getString(R.string.default_share_desc) : userDetail.description
                                : userDetail.signature;
                    }
                })
                .build();

        // Uses the fragment's child fragment manager, so the sheet is attached to that fragment.
        shareManager.show(shareData, fragment.getChildFragmentManager());
    }

    /**
     * fromCallable defers the capture until subscription, so the screenshot is taken when the
     * share flow subscribes, not when share() runs; an exception from captureView arrives as
     * onError.
     */
    private rx.Observable<Bitmap> captureBitmap(final View view, final String url) {
        return rx.Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                return ScreenshotCapture.captureView(view, url);
            }
        });
    }
}
