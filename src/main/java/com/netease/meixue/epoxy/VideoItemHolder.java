/*
 * Binds one video card: a cover chosen by the video's mode, the title, the author's avatar, VIP
 * mark and byline, the play count, and the duration with a white-tinted duration icon. bindView
 * must run before bind, since it stores the item view and its context, which bind uses for count
 * formatting, the icon lookup and the card click. Taps post to the given RxBus. The card posts a
 * VideoEntry carrying the list position, and when authorClickable is set the avatar and name post
 * a UserEntry for the video's author.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.event.UserEntry;
import com.netease.meixue.event.VideoEntry;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class VideoItemHolder extends EpoxyHolder {
    private Context context;
    private View rootView;

    @BindView(R.id.vh_video_item_cover_horizontal)
    BeautyImageView mCoverHorizontalView;

    @BindView(R.id.vh_video_item_cover_vertical)
    BeautyImageView mCoverVerticalView;

    @BindView(R.id.vh_video_item_title)
    TextView mTitleTextView;

    @BindView(R.id.vh_video_item_author_avatar)
    BeautyImageView mAuthorAvatarImageView;

    @BindView(R.id.vh_video_item_author_vip)
    View mAuthorVipView;

    @BindView(R.id.vh_video_item_author_name)
    TextView mAuthorNameTextView;

    @BindView(R.id.vh_video_item_play_count)
    TextView mPlayCountTextView;

    @BindView(R.id.vh_video_item_duration)
    TextView mDurationTextView;

    @BindView(R.id.video_source)
    BeautyImageView videoSource;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        rootView = itemView;
    }

    /**
     * An empty or null cover URL shows the default cover drawable instead.
     */
    private void setCoverImage(VideoSimple video, BeautyImageView beautyImageView){
        String coverUrl = video.cover;
        if (!TextUtils.isEmpty(coverUrl)) {
            beautyImageView.setImage(coverUrl);
        } else {
            beautyImageView.setImage(R.drawable.video_cover_default);
        }
    }

    public void bind(final VideoSimple video, final RxBus rxBus, final int position, final boolean authorClickable) {
        mCoverHorizontalView.clearImage();
        mCoverVerticalView.clearImage();

        // Mode 1 shows the vertical cover and hides the horizontal one, and every other mode does
        // the reverse, so exactly one cover is visible.
        if (video.mode == 1) {
            mCoverVerticalView.setVisibility(View.VISIBLE);
            mCoverHorizontalView.setVisibility(View.GONE);
            setCoverImage(video, mCoverVerticalView);
        } else {
            mCoverHorizontalView.setVisibility(View.VISIBLE);
            mCoverVerticalView.setVisibility(View.GONE);
            setCoverImage(video, mCoverHorizontalView);
        }

        mTitleTextView.setText(video.title);

        if (video.author != null) {
            mAuthorAvatarImageView.setImage(video.author.avatarUrl);
            mAuthorVipView.setVisibility(AuthType.isVip(video.author.authType) ? View.VISIBLE : View.GONE);

            String authorTV = "by " + video.author.name;
            // videoSource is an optional lookup and is null when the layout lacks that view; in
            // that case the source name is left off. Author A with source S gives "by A | S", and
            // an empty source name gives just "by A".
            if (video.author.source != null && videoSource != null) {
                authorTV += TextUtils.isEmpty(video.author.source.name) ? "" : (" | " + video.author.source.name);
            }
            mAuthorNameTextView.setText(authorTV);
        } else {
            // With no author, the avatar, VIP mark and name are all reset, so nothing from an
            // earlier bind stays on them.
            mAuthorAvatarImageView.clearImage();
            mAuthorVipView.setVisibility(View.GONE);
            mAuthorNameTextView.setText(null);
        }
        // The count comes from socialStat.readCount when socialStat is present, otherwise from the
        // video's own readCount.
        if (video.socialStat != null) {
            mPlayCountTextView.setText(StringUtils.formatCountWithUnit(video.socialStat.readCount, context));
        } else {
            mPlayCountTextView.setText(StringUtils.formatCountWithUnit(video.readCount, context));
        }
        mDurationTextView.setText(StringUtils.formatDurationText(video.duration));

        // Tint the duration icon white
        ImageView durationIcon = (ImageView) rootView.findViewById(R.id.video_duration_icon);
        // The icon is looked up on every bind and may be absent from the layout or have no
        // drawable, hence both null checks.
        if (durationIcon != null) {
            Drawable icon = durationIcon.getDrawable();
            if (icon != null) {
                // Drawable.setTint exists from API 21; older versions get the same white through
                // an SRC_IN colour filter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    icon.setTint(0xffffffff);
                } else {
                    icon.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
                }
            }
        }

        // Each tap builds a new VideoEntry from the captured video and stamps this bind's position
        // onto it.
        RxView.clicks(rootView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                VideoEntry videoEntry = new VideoEntry(video);
                videoEntry.position = position;
                rxBus.post(videoEntry);
            }
        });

        // The avatar and name share one action, and each tap posts a UserEntry built from
        // video.author.
        Action1 authorClick = new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (authorClickable) {
                    UserEntry entry = new UserEntry(video.author);
                    rxBus.post(entry);
                }
            }
        };

        if (authorClickable) {
            RxView.clicks(mAuthorAvatarImageView).subscribe(authorClick);
            RxView.clicks(mAuthorNameTextView).subscribe(authorClick);
        } else {
            mAuthorAvatarImageView.setOnClickListener(null);
            mAuthorNameTextView.setOnClickListener(null);
            // setOnClickListener leaves the view clickable; taps go to the card again.
            mAuthorAvatarImageView.setClickable(false);
            mAuthorNameTextView.setClickable(false);
        }
    }
}
