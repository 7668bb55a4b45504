/*
 * Shows one video entry of a product page in an Epoxy list: a cover, play icon, duration, play
 * count, title and author row. bindView attaches the views and sizes the cover container and play
 * icon from the screen width. bindVideo fills the views from a VideoSimple and posts a LabelCount
 * with the video id and position when the row is tapped, dropping any taps that follow within 300
 * ms.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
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
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.product.VideoSimple;
import com.netease.meixue.event.LabelCount;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

public class ProductVideoListHolder extends EpoxyHolder {
    private View rootView;

    @BindView(R.id.product_video_list_author_name)
    TextView mAuthorNameText;

    @BindView(R.id.product_video_list_avatar)
    BeautyImageView mAvatar;

    @BindView(R.id.product_video_list_duration_text)
    TextView mDurationText;

    @BindView(R.id.product_video_list_image_container)
    ViewGroup mImageContainer;

    @BindView(R.id.product_video_list_image)
    BeautyImageView mImageView;

    @BindView(R.id.product_video_list_play_count_text)
    TextView mPlayCountText;

    @BindView(R.id.product_video_list_play_icon)
    ImageView mPlayIcon;

    @BindView(R.id.product_video_list_title)
    TextView mTitleText;

    @BindView(R.id.product_video_list_vip)
    View mVipIcon;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);

        rootView = view;

        // Sizing runs once for each bound view, and only after ButterKnife has set mImageContainer
        // and mPlayIcon, which it reads.
        applyLayoutSizes(view.getContext());
    }

    public void bindVideo(final VideoSimple video, final RxBus bus, final int position) {
        Context context = mImageView.getContext();

        mImageView.setImage(video.coverUrl);
        mTitleText.setText(video.title);

        // Without an author, the default avatar and an empty name are set, so a recycled row keeps
        // nothing from the previous video.
        User author = video.author;
        if (author != null) {
            mAvatar.setImage(author.avatarUrl);
            mAuthorNameText.setText(author.name);

            mVipIcon.setVisibility(AuthType.isVip(author.authType) ? View.VISIBLE : View.GONE);
        } else {
            mAvatar.setImage(R.drawable.user_default_avatar);
            mAuthorNameText.setText("");

            mVipIcon.setVisibility(View.GONE);
        }

        mPlayCountText.setText(StringUtils.formatCount10k(context, video.readCount));
        mDurationText.setText(StringUtils.formatDurationText(video.duration));

        // ignore repeated taps within 300 ms
        RxView.clicks(rootView).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // bus may be null, in which case taps are consumed without posting anything.
                if (bus != null) {
                    bus.post(new LabelCount(video.id, position));
                }
            }
        });
    }

    // cover is 345:195 of the available width, play icon 43/345 of it
    private void applyLayoutSizes(Context context) {
        // The available width is the screen width minus 30 dp. For example, on a 1080 px screen at
        // 3x density that is 1080 - 90 = 990 px. Integer division then gives a cover height of
        // 990*195/345 = 559 px and a square play icon of 990*43/345 = 123 px.
        int screenWidth = DeviceUtils.getScreenWidth(context) - DeviceUtils.dpToPx(context, 30.0f);
        int videoHeight = (screenWidth * 195) / 345;
        int playIconWidth = (screenWidth * 43) / 345;
        // One LayoutParams variable is reused for both views, and setLayoutParams is called after
        // each change so the new size is applied.
        ViewGroup.LayoutParams containerLP = mImageContainer.getLayoutParams();
        containerLP.height = videoHeight;
        mImageContainer.setLayoutParams(containerLP);
        containerLP = mPlayIcon.getLayoutParams();
        containerLP.height = playIconWidth;
        containerLP.width = playIconWidth;
        mPlayIcon.setLayoutParams(containerLP);
    }
}
