/*
 * Holds the views of a home-feed video card and scales its cover area and play icon to the screen
 * width each time the view is bound. Sizing runs right after the parent's bindView, because it
 * reads the bound mCoverContainer and mVideoIcon. Both sizes are fixed ratios against a base width
 * of 335, so the card keeps the same proportions on any screen width.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.widget.BeautyImageView;

public class HomeVideoHolder extends ButterKnifeEpoxyHolder {

    @BindView(R.id.vh_home_video_avatar)
    BeautyImageView mAvatar;

    @BindView(R.id.vh_home_video_vip)
    View mVipIcon;

    @BindView(R.id.vh_home_video_username)
    TextView mUsernameText;

    @BindView(R.id.vh_home_video_user_source)
    BeautyImageView userSourceImage;

    @BindView(R.id.vh_home_video_feedback)
    View mFeedBackAction;

    @BindView(R.id.vh_home_video_cover_container)
    ViewGroup mCoverContainer;

    @BindView(R.id.vh_home_video_cover_horizontal)
    BeautyImageView mHorizontalCoverImage;

    @BindView(R.id.vh_home_video_cover_vertical)
    BeautyImageView mVerticalCoverImage;

    @BindView(R.id.vh_home_video_title)
    TextView mTitle;

    @BindView(R.id.vh_home_video_duration_text)
    TextView mDurationText;

    @BindView(R.id.vh_home_video_play_count_text)
    TextView mPlayCountText;

    @BindView(R.id.vh_home_video_icon)
    View mVideoIcon;


    @Override
    protected void bindView(View view) {
        super.bindView(view);

        updateCoverSize(context);
    }

    // scales the cover and the play icon against a base width of 335
    private void updateCoverSize(Context context) {
        int screenWidth = DeviceUtils.getScreenWidth(context);
        // The params are used without a null check, so the container must already have layout
        // params when the view is bound.
        ViewGroup.LayoutParams params = mCoverContainer.getLayoutParams();
        // Multiplying before dividing keeps precision; a 1080px screen gives 1080 * 188 / 335 =
        // 606px, with the fraction truncated.
        params.height = screenWidth * 188 / 335;
        mCoverContainer.setLayoutParams(params);

        ViewGroup.LayoutParams iconParams = mVideoIcon.getLayoutParams();
        // The icon is square: 1080 * 50 / 335 = 161px on a 1080px screen.
        iconParams.width = iconParams.height = screenWidth * 50 / 335;
        mVideoIcon.setLayoutParams(iconParams);
    }


}
