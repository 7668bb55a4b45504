/*
 * Shows one video in a compose list: a cover scaled to the screen, a play icon, title, author row,
 * play count and duration. bindView binds the views, sizes the cover container and play icon from
 * the screen width, and stores the root view. bind then fills the row and attaches a click
 * listener to that root. Clicks are throttled to one per 300 ms and post a KeyedLabel carrying the
 * video id, its abtest and pvid values, and the row index. With no author, the author row falls
 * back to a default avatar and blank name.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.ComposeVideo;
import com.netease.meixue.event.KeyedLabel;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

public class VideoComposeItemHolder extends EpoxyHolder {

    @BindView(R.id.video_compose_image_container)
    ViewGroup mImageContainer;
    @BindView(R.id.video_compose_image)
    BeautyImageView mImageView;
    @BindView(R.id.video_compose_play_icon)
    ImageView mPlayIcon;
    @BindView(R.id.video_compose_title)
    TextView mTitleText;
    @BindView(R.id.video_compose_avatar)
    BeautyImageView mAvatar;
    @BindView(R.id.video_compose_vip)
    View mVipIcon;
    @BindView(R.id.video_compose_username)
    TextView mUserNameText;
    @BindView(R.id.video_compose_duration_text)
    TextView mDurationText;
    @BindView(R.id.video_compose_play_count_text)
    TextView mPlayCountText;
    @BindView(R.id.video_compose_top_space)
    View mTopSpace;
    @BindView(R.id.video_compose_user_source)
    BeautyImageView userSourceImage;

    private View rootView;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        // Both sizes depend only on screen width, so they are set once per view when it is bound.
        updateLayoutSizes(itemView.getContext());

        rootView = itemView;
    }

    private void updateLayoutSizes(Context context) {
        // 345 : 195
        int imageWidth = DeviceUtils.getScreenWidth(context) - DeviceUtils.dpToPx(context, 30.0F);
        // The cover keeps a 345:195 ratio to a width of screen width minus 30dp. For example,
        // width 990 gives height 990*195/345 = 559 after integer division.
        int imageHeight = imageWidth * 195 / 345;
        // The play icon is a square whose side is 43/345 of the same width, so 990 gives 123.
        int playIconSize = imageWidth * 43 / 345;

        ViewGroup.LayoutParams layoutParams = mImageContainer.getLayoutParams();
        layoutParams.height = imageHeight;
        mImageContainer.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams playLayoutParams = mPlayIcon.getLayoutParams();
        playLayoutParams.height = playIconSize;
        playLayoutParams.width = playIconSize;
        mPlayIcon.setLayoutParams(playLayoutParams);
    }

    public void bind(final ComposeVideo video, final RxBus rxBus, final int index) {
        Context context = mImageView.getContext();

        // Only the first row (index 0) shows the top space.
        mTopSpace.setVisibility(index == 0 ? View.VISIBLE : View.GONE);

        mImageView.setImage(video.coverImg);
        // The title comes from video.name.
        mTitleText.setText(video.name);

        if (video.author != null) {
            mAvatar.setImage(video.author.avatarUrl);
            mUserNameText.setText(video.author.name);
            if (AuthType.isVip(video.author.authType)) {
                mVipIcon.setVisibility(View.VISIBLE);
            } else {
                mVipIcon.setVisibility(View.GONE);
            }

            // Hidden when the source is missing, has an empty icon, or has a sourceType of 0 or
            // -1; otherwise the icon is shown.
            if (video.author.source == null || TextUtils.isEmpty(video.author.source.icon) || video.author.source.sourceType == 0 || video.author.source.sourceType == -1) {
                userSourceImage.setVisibility(View.GONE);
            } else {
                userSourceImage.setVisibility(View.VISIBLE);
                userSourceImage.setResizeType(2);
                userSourceImage.setImage(video.author.source.icon);
            }
        } else {
            // With no author, a default avatar drawable replaces the previous image, and the name,
            // badge and source icon are reset.
            mAvatar.setImage(R.drawable.user_default_avatar);
            mUserNameText.setText("");
            mVipIcon.setVisibility(View.GONE);
            userSourceImage.setVisibility(View.GONE);
        }

        // The play count is cast to int, then formatted with the view's context.
        mPlayCountText.setText(StringUtils.formatCount10k(context, (int) video.readCount));

        mDurationText.setText(StringUtils.formatDurationText(video.duration));

        // throttleFirst lets one click through and drops others for the next 300 ms; with a null
        // bus the click does nothing.
        RxView.clicks(rootView).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (rxBus != null) {
                    KeyedLabel keyedLabel = new KeyedLabel(video.id);
                    // The abtest and pvid values ride in the label's title and subtitle fields
                    // next to the id and index.
                    keyedLabel.title = video.abtest;
                    keyedLabel.subtitle = video.pvid;
                    keyedLabel.index = index;
                    rxBus.post(keyedLabel);
                }
            }
        });
    }
}
