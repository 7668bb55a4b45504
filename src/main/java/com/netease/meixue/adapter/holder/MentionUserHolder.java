/*
 * Shows one user row in a mention list. The constructor inflates holder_follows into the parent
 * without attaching it and binds its views, and bindUser fills the avatar, nickname and VIP badge
 * from a MentionUser. Every branch in bindUser writes to its view, so a recycled holder never
 * keeps the previous user's image, name or badge.
 */
package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.mention.MentionUser;
import com.netease.meixue.view.widget.BeautyImageView;

public class MentionUserHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avator)
    BeautyImageView mIvAvator;

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;

    @BindView(R.id.vip_icon)
    ImageView mVipIcon;


    public MentionUserHolder(ViewGroup parentView) {
        super(LayoutInflater.from(parentView.getContext()).inflate(R.layout.holder_follows, parentView, false));
        ButterKnife.bind(this, itemView);
    }

    public void bindUser(MentionUser user) {
        final String avatarUrl = user.avatarUrl;
        if (!TextUtils.isEmpty(avatarUrl)) {
            // The avatar is requested resized to 100 by 100; an empty or null URL clears the image
            // instead of leaving the old one in place.
            mIvAvator.loadResizedUrl(avatarUrl, 100, 100);
        } else {
            mIvAvator.clearImage();
        }
        final String userName = user.nickname;
        if (!TextUtils.isEmpty(userName)) {
            mTvUserName.setText(userName);
        } else {
            mTvUserName.setText("");
        }

        if (AuthType.isVip(user.authType)) {
            mVipIcon.setVisibility(View.VISIBLE);
        } else {
            mVipIcon.setVisibility(View.GONE);
        }
    }
}
