/*
 * Presenter for the nickname edit screen. It sends a profile containing only the new nickname
 * through UserProfileRequest. On success it posts that locally built profile on RxBus as a
 * UserProfileHolder, shows a success toast and asks the activity to return its result; on failure
 * it toasts the error message. attachView must come before updateNickname. profileRepo is
 * field-injected after construction, so the constructor cannot use it.
 */
package com.netease.meixue.presenter;

import android.content.Context;

import com.netease.meixue.R;
import com.netease.meixue.data.model.UserProfile;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.request.UserProfileRequest;
import com.netease.meixue.event.UserProfileHolder;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.ProfileEditNicknameActivity;
import com.netease.meixue.view.toast.ToastManager;

import javax.inject.Inject;

public class ProfileNicknamePresenter {
    @Inject
    UserProfileRequest profileRepo;

    private ProfileEditNicknameActivity view;
    private Context context;

    @Inject
    public ProfileNicknamePresenter(Context ctx) {
        this.context = ctx;
    }

    public void attachView(ProfileEditNicknameActivity view) {
        this.view = view;
    }

    public void cancel() {
        profileRepo.unsubscribe();
    }

    /**
     * Only nickname is set on the new UserProfile; every other field keeps its default.
     */
    public void updateNickname(String nickname) {
        UserProfile profile = new UserProfile();
        profile.nickname = nickname;
        profileRepo.setProfile(profile);
        profileRepo.subscribe(new NicknameUpdateCallback(profile));
    }

    private class NicknameUpdateCallback extends LoggingSubscriber {
        private UserProfile profile;

        @Override
        public void onNext(Object obj) {
            handleUpdate((UserProfile)obj);
        }

        public NicknameUpdateCallback(UserProfile profile) {
            this.profile = profile;
        }

        /**
         * Publishes the profile built in updateNickname, not the returned object, so listeners get
         * exactly the nickname that was sent.
         */
        public void handleUpdate(UserProfile result) {
            UserProfileHolder profileHolder = new UserProfileHolder(profile);
            RxBus.getInstance().post(profileHolder);

            ToastManager.getInstance().show(R.string.change_nickname_success);
            view.returnResult();
        }

        @Override
        public void onError(Throwable e) {
            ToastManager.getInstance().show(e.getMessage());
        }
    }
}
