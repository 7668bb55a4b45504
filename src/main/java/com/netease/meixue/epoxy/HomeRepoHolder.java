/*
 * Holds a home-feed repo card: avatar, VIP icon, user name, feedback action, an image inside a
 * container with an essence label, title, content, and comment and read counts. On bindView it
 * stretches the image container across the screen at a fixed aspect ratio.
 */
package com.netease.meixue.epoxy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.widget.BeautyImageView;

public class HomeRepoHolder extends ButterKnifeEpoxyHolder {
    @BindView(R.id.vh_home_repo_avatar)
    BeautyImageView mAvatar;
    @BindView(R.id.vh_home_repo_vip)
    ImageView mVipIcon;
    @BindView(R.id.vh_home_repo_username)
    TextView mUserName;
    @BindView(R.id.vh_home_repo_feedback)
    View mFeedBackAction;
    @BindView(R.id.vh_home_repo_image_container)
    ViewGroup mImageContainer;
    @BindView(R.id.vh_home_repo_essence_label)
    ImageView mEssenceLabel;
    @BindView(R.id.vh_home_repo_image)
    BeautyImageView mImageView;
    @BindView(R.id.vh_home_repo_title)
    TextView mTitleText;
    @BindView(R.id.vh_home_repo_content)
    TextView mContentText;
    @BindView(R.id.vh_home_repo_comment_count_text)
    TextView mCommentCountText;
    @BindView(R.id.vh_home_repo_read_count_text)
    TextView mReadCountText;

    @Override
    protected void bindView(View view) {
        // Must come first, because the block below reads mImageContainer and context.
        super.bindView(view);

        ViewGroup.LayoutParams layoutParams = mImageContainer.getLayoutParams();
        // When the container has no LayoutParams yet, sizing is skipped and the layout's own size
        // stands.
        if (layoutParams != null) {
            // For example, on a 1080px screen where 20dp is 60px, the width is 1080 - 120 = 960
            // and the height is 960 * 188 / 335 = 538, with integer division dropping the
            // fraction. Multiplying before dividing keeps that precision.
            int screenWidth = DeviceUtils.getScreenWidth(context);

            // 20dp margin on each side
            layoutParams.width = screenWidth - DeviceUtils.dpToPx(context, 20.0f) * 2;

            // thumbnail aspect ratio is 335 x 188
            layoutParams.height = layoutParams.width * 188 / 335;

            // Setting the edited params again makes the container request a new layout at the new
            // size.
            mImageContainer.setLayoutParams(layoutParams);
        }
    }
}
