/*
 * Fills one recommended-user card and turns its taps into events. bind sets avatar, name,
 * description, VIP badge and close button from the User, shows the follow control only for users
 * other than the signed-in account, and subscribes to three click streams, each throttled to one
 * event per 300 ms. Follow taps post a LabelFlagCount carrying the opposite of the current
 * followed flag, card taps post a LabelCount, and close taps push the user onto
 * removedUserSubject. setFollowed keeps the followed field and the FollowView in step, so the next
 * follow tap asks for the reverse state.
 */
package com.netease.meixue.epoxy.recommenduser;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.epoxy.ButterKnifeEpoxyHolder;
import com.netease.meixue.model.label.LabelCount;
import com.netease.meixue.model.label.LabelFlagCount;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FollowView;

import java.util.concurrent.TimeUnit;

public class RecommendUserHolder extends ButterKnifeEpoxyHolder {

    @BindView(R.id.biv_avator)
    BeautyImageView mBivAvator;

    @BindView(R.id.user_name)
    TextView mTvUserName;

    @BindView(R.id.tv_user_texts)
    TextView mTvUserTexts;

    @BindView(R.id.followView)
    FollowView followView;

    @BindView(R.id.vip_icon)
    ImageView mVipIcon;

    @BindView(R.id.close)
    ImageView close;

    /**
     * Read when a follow tap fires, not captured at bind, so a later setFollowed changes what the
     * tap posts.
     */
    private boolean followed; // 是否已关注

    /**
     * Taken from the application's static instance when the holder is constructed.
     */
    private AccountManager accountManager = AndroidApplication.me.accountManager;

    public void bind(final User user, final int position, final RxBus bus, final rx.subjects.PublishSubject<User> removedUserSubject, boolean canClosed) {
        // A null user leaves every view as it was after the previous bind.
        if (user == null) {
            return;
        }
        close.setVisibility(canClosed ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(user.avatarUrl)) {
            mBivAvator.setImage(user.avatarUrl);
        } else {
            mBivAvator.setImage(R.drawable.user_default_avatar);
        }

        if (!TextUtils.isEmpty(user.name)) {
            mTvUserName.setText(user.name);
        } else {
            mTvUserName.setText("");
        }

        if (!TextUtils.isEmpty(user.authDescription)) {
            mTvUserTexts.setText(user.authDescription);
        } else {
            mTvUserTexts.setText("");
        }

        if (AuthType.isVip(user.authType)) {
            mVipIcon.setVisibility(View.VISIBLE);
        } else {
            mVipIcon.setVisibility(View.GONE);
        }

        // TextUtils.equals treats two null ids as equal, so a null user id with no signed-in id
        // hides the follow control.
        if (!TextUtils.equals(user.id, accountManager.getUserId())) {
            followView.setVisibility(View.VISIBLE);
            // throttleFirst lets the first tap through and drops others for the next 300 ms; taps
            // at 0, 100 and 350 ms emit at 0 and 350.
            com.jakewharton.rxbinding.view.RxView.clicks(followView)
                    .throttleFirst(300L, TimeUnit.MILLISECONDS)
                    .subscribe(new LoggingSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            if (bus != null) {
                                // With followed false the event carries true, a request to follow;
                                // with followed true it carries false.
                                bus.post(new LabelFlagCount(user.id, !RecommendUserHolder.this.followed, position));
                            }
                        }
                    });
        } else {
            // INVISIBLE rather than GONE, so the control keeps its space on the user's own card.
            followView.setVisibility(View.INVISIBLE);
        }

        // Follow taps read the field when they fire, so setting it after the subscription still
        // decides what they post.
        setFollowed(user.followed);

        com.jakewharton.rxbinding.view.RxView.clicks(view)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new LoggingSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        if (bus != null) {
                            bus.post(new LabelCount(user.id, position));
                        }
                    }
                });

        com.jakewharton.rxbinding.view.RxView.clicks(close)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new LoggingSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // Skipped when no subject was passed, so the close button then does
                        // nothing.
                        if (removedUserSubject != null) {
                            removedUserSubject.onNext(user);
                        }
                    }
                });
    }

    public void setFollowed(boolean followed) {
        // Field and view are updated together so what the control shows matches what the next tap
        // posts.
        this.followed = followed;
        followView.setFollowStatus(followed);
    }
}
