/*
 * Saves a new signature for the current user and closes the signature screen with the outcome.
 * updateSignature sends one profile change through userService. On success the sent profile is
 * broadcast on RxBus and the screen finishes with a result; on failure the error message is shown
 * and the screen finishes without one. attachView must be called before the request completes.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.R;
import com.netease.meixue.data.model.UserProfile;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.request.UserProfileRequest;
import com.netease.meixue.event.UserProfileHolder;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.ProfileEditSignatureActivity;
import com.netease.meixue.view.toast.ToastManager;

import javax.inject.Inject;

public class ProfileEditSignaturePresenter {
    @Inject
    UserProfileRequest userService;
    private ProfileEditSignatureActivity activity;

    @Inject
    public ProfileEditSignaturePresenter() { }

    public void attachView(ProfileEditSignatureActivity activity) {
        this.activity = activity;
    }

    public void cancelRequests() {
        userService.unsubscribe();
    }

    public void updateSignature(String signature) {
        UserProfile profile = new UserProfile();
        profile.signature = signature;
        // Signature and description receive the same text, so both fields change together.
        profile.description = signature;
        userService.setProfile(profile);
        userService.subscribe(new SignatureUpdateCallback(profile));
    }

    private class SignatureUpdateCallback extends LoggingSubscriber {

        private UserProfile profile;

        public SignatureUpdateCallback(UserProfile profile) {
            this.profile = profile;
        }

        @Override
        public void onNext(Object event) {
            // The emitted value is cast to UserProfile but not used; the broadcast carries the
            // profile that was sent.
            onSignatureUpdated((UserProfile) event);
        }

        public void onSignatureUpdated(UserProfile userDetail) {
            RxBus.getInstance().post(new UserProfileHolder(this.profile));
            ToastManager.getInstance().show(R.string.change_signature_success);
            activity.finishWithResult();
        }

        @Override
        public void onError(Throwable e) {
            ToastManager.getInstance().show(e.getMessage());
            activity.finish();
        }
    }
}
