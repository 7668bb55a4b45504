/*
 * Fills one row of a verified-user list from a UserResource: avatar, nickname, authentication
 * info, first descriptive text, a VIP icon and follow state. Each text view is reset to empty when
 * its value is missing, so a recycled row never shows stale text. Row taps and follow-area taps
 * are throttled to one per 300 ms and reported to the adapter's Listener with the user's id and
 * position, while updateFollowStatus refreshes only the follow view.
 */
package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.VerifiedUserAdapter;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.UserResource;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FollowView;

import java.util.concurrent.TimeUnit;

public class VerifiedUserHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.biv_avator)
    BeautyImageView mBivAvator;
    @BindView(R.id.tv_user_nikename)
    TextView mTvUserName;
    @BindView(R.id.tv_user_auth_info)
    TextView mTvUserAuthInfo;
    @BindView(R.id.tv_user_texts)
    TextView mTvUserTexts;
    @BindView(R.id.ll_follow)
    LinearLayout mLlFollow;
    @BindView(R.id.followView)
    FollowView followView;
    @BindView(R.id.vip_icon)
    ImageView mVipIcon;

    public VerifiedUserHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.holder_verified_user, parent, false));
        ButterKnife.bind(this, this.itemView);
    }

    public void bindUser(final UserResource user, final VerifiedUserAdapter.Listener listener, final int position) {
        // A null user returns before any view is touched, so the previous bind's contents stay in
        // place.
        if (user == null) {
            return;
        }
        // The avatar is requested at 200 by 200; a null or empty URL shows the default avatar
        // instead.
        if (!TextUtils.isEmpty(user.getAvatarUrl())) {
            mBivAvator.loadResizedUrl(user.getAvatarUrl(), 200, 200);
        } else {
            mBivAvator.setImage(R.drawable.user_default_avatar);
        }

        if (!TextUtils.isEmpty(user.getNickname())) {
            mTvUserName.setText(user.getNickname());
        } else {
            mTvUserName.setText("");
        }

        // Authentication info is shown as given, and a missing value clears the view.
        if(!TextUtils.isEmpty(user.getAuthInfo())){
            mTvUserAuthInfo.setText(user.getAuthInfo());

        }else{
            mTvUserAuthInfo.setText("");
        }

        // Only the first text entry is shown; a null or empty list clears the view.
        if(user.getTexts() != null && user.getTexts().size() > 0){
            mTvUserTexts.setText(user.getTexts().get(0));
        }else{
            mTvUserTexts.setText("");
        }

        // AuthType.isVip decides the icon from the auth type, and visibility is set both ways so a
        // recycled row doesn't keep the icon.
        if (AuthType.isVip(user.getAuthType())) {
            mVipIcon.setVisibility(View.VISIBLE);
        } else {
            mVipIcon.setVisibility(View.GONE);
        }

        // Sets the follow view from the bound value before the tap handlers are attached.
        updateFollowStatus(user.isFollowed());

        // throttleFirst lets the first tap through and drops the rest within 300 ms; without a
        // listener, taps do nothing.
        com.jakewharton.rxbinding.view.RxView.clicks(itemView).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (listener != null) {
                    // The auth type goes along with the id, so the listener can react differently
                    // to different kinds of verified user.
                    listener.onVerifiedUserClick(user.getId(), user.getAuthType(), position);
                }
            }
        });

        com.jakewharton.rxbinding.view.RxView.clicks(mLlFollow).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (listener != null) {
                    // isFollowed is read when the tap arrives, so the listener gets the user's
                    // follow state at that moment rather than at bind time.
                    listener.onFollowChanged(user.getId(), user.isFollowed(), position);
                }
            }
        });
    }


	/**
	 * The null check covers calls made after unbind has set followView to null.
	 */
	public void updateFollowStatus(boolean followed) {
        if (null != followView) {
            followView.setFollowStatus(followed);
        }
    }
}
