/*
 * Inflates and fills one followed-user row: avatar, name and a VIP badge. bindUser writes every
 * view on each call, so a recycled row shows only the new user's data.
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
import com.netease.meixue.data.model.User;
import com.netease.meixue.view.widget.BeautyImageView;

public class FollowUsersHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avator)
    BeautyImageView mIvAvator;

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;

    @BindView(R.id.vip_icon)
    ImageView mVipIcon;

    public FollowUsersHolder(ViewGroup container) {
        super(LayoutInflater.from(container.getContext()).inflate(R.layout.holder_follows,
                container, false));
        ButterKnife.bind(this, itemView);
    }

    public void bindUser(User user) {
        String url = user.avatarUrl;
        if (!TextUtils.isEmpty(url)) {
            // The avatar is requested at a fixed 100 by 100 size whatever the screen; with no URL
            // the old image is cleared.
            mIvAvator.loadResizedUrl(url, 100, 100);
        } else {
            mIvAvator.clearImage();
        }
        String name = user.name;
        if (!TextUtils.isEmpty(name)) {
            mTvUserName.setText(name);
        } else {
            mTvUserName.setText("");
        }

        // The badge shows only when AuthType.isVip accepts the user's authType; otherwise it is
        // removed from layout.
        if (AuthType.isVip(user.authType)) {
            mVipIcon.setVisibility(View.VISIBLE);
        } else {
            mVipIcon.setVisibility(View.GONE);
        }
    }
}
