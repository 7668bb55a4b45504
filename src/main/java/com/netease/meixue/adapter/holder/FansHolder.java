/*
 * Binds one user row: avatar, name, VIP badge, and a follow button whose tag carries the row index
 * for a shared click listener.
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
import com.netease.meixue.view.widget.FollowView;

public class FansHolder extends RecyclerView.ViewHolder {
    
    @BindView(R.id.iv_avator)
    BeautyImageView mIvAvator;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.vip_icon)
    ImageView mVipIcon;
    @BindView(R.id.fl_action)
    FollowView followView;
    
    public FansHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_fans, parent,
            false));
        ButterKnife.bind(this, itemView);
    }
    
    /**
     * Every view is set on both branches of each check, so a recycled row never keeps the previous
     * user's avatar, name, button or badge state.
     */
    public void bind(User user, int index, View.OnClickListener onClickListener, String myUid) {
        String avatarUrl = user.avatarUrl;
        if (!TextUtils.isEmpty(avatarUrl)) {
            mIvAvator.setImage(avatarUrl);
        } else {
            mIvAvator.clearImage();
        }
        String name = user.name;
        if (!TextUtils.isEmpty(name)) {
            mTvUserName.setText(name);
        } else {
            mTvUserName.setText("");
        }

        // The index is stored as a String tag so that one listener shared by all rows can tell
        // which row was tapped.
        followView.setTag(String.valueOf(index));
        followView.setOnClickListener(onClickListener);
        // The follow button is hidden on the row whose id matches the current user's, and whenever
        // myUid is null. It still gets the listener in either case.
        if (myUid != null && !myUid.equals(user.id)) {
            followView.setVisibility(View.VISIBLE);
            followView.setFollowStatus(user.followed);
        } else {
            followView.setVisibility(View.GONE);
        }

        if (AuthType.isVip(user.authType)) {
            mVipIcon.setVisibility(View.VISIBLE);
        } else {
            mVipIcon.setVisibility(View.GONE);
        }
    }
}
