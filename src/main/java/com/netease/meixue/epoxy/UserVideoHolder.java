/*
 * Binds one video card: a cover whose height follows the screen width, title, author avatar, name,
 * VIP and source badges, play count and duration. bindView sets the cover container's height once;
 * bind then fills every view from a VideoSimple, setting each on both branches so a reused card
 * keeps nothing from its last video. Card taps post a VideoEntry carrying position to the RxBus,
 * and when clickable is true, taps on the avatar or name post a UserEntry for the author.
 */
package com.netease.meixue.epoxy;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.event.UserEntry;
import com.netease.meixue.event.VideoEntry;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class UserVideoHolder extends ButterKnifeEpoxyHolder {

    @BindView(R.id.vh_video_item_cover_container)
    ViewGroup coverContainer;
    @BindView(R.id.vh_video_item_cover_horizontal)
    BeautyImageView coverHorizontalView;
    @BindView(R.id.vh_video_item_cover_vertical)
    BeautyImageView coverVerticalView;
    @BindView(R.id.vh_video_item_title)
    TextView titleTextView;
    @BindView(R.id.vh_video_item_author_avatar)
    BeautyImageView authorAvatarImageView;
    @BindView(R.id.vh_video_item_author_vip)
    View authorVipView;
    @BindView(R.id.vh_video_item_author_name)
    TextView authorNameTextView;
    @BindView(R.id.vh_video_item_play_count)
    TextView playCountTextView;
    @BindView(R.id.vh_video_item_duration)
    TextView durationTextView;
    @Nullable
    @BindView(R.id.video_duration_icon)
    ImageView durationIcon;
    @BindView(R.id.vh_video_item_author_source)
    BeautyImageView sourceImage;

    @Override
    protected void bindView(View itemView) {
        // The superclass call comes first; the lines below read coverContainer and context.
        super.bindView(itemView);

        //设置封面的尺寸
        ViewGroup.LayoutParams layoutParams = coverContainer.getLayoutParams();
        // The cover spans the screen less 15 dp per side in a 345:195 shape. Example: a 1080 px
        // screen at 3 px per dp gives width 990 and height 990 * 195 / 345 = 559, multiplying
        // first so integer division loses under one pixel.
        int width = DeviceUtils.getScreenWidth(context) - DeviceUtils.dpToPx(context, 15 + 15);
        int height = width * 195 / 345;
        layoutParams.height = height;

        coverContainer.setLayoutParams(layoutParams);
    }

    /**
     * Falls back to the bundled default cover when the video has no cover url.
     */
    private void loadCover(VideoSimple videoSimple, BeautyImageView coverView) {
        if (!TextUtils.isEmpty(videoSimple.cover)) {
            coverView.setImage(videoSimple.cover);
        } else {
            coverView.setImage(R.drawable.video_cover_default);
        }
    }

    public void bind(
            final VideoSimple videoSimple,
            final RxBus rxBus,
            final int position,
            final boolean clickable
    ) {
        // Both covers are cleared and only the horizontal one shown, so the vertical view never
        // shows an earlier video's image.
        coverHorizontalView.clearImage();
        coverVerticalView.clearImage();

        coverHorizontalView.setVisibility(View.VISIBLE);
        coverVerticalView.setVisibility(View.GONE);

        loadCover(videoSimple, coverHorizontalView);

        titleTextView.setText(videoSimple.title);

        if (videoSimple.author != null) {
            authorAvatarImageView.setImage(videoSimple.author.avatarUrl);
            authorNameTextView.setText(videoSimple.author.name);
            authorVipView.setVisibility(AuthType.isVip(videoSimple.author.authType) ? View.VISIBLE : View.GONE);
            // The source badge appears only for a source with a non-empty icon and a sourceType
            // other than 0 and -1.
            if (videoSimple.author.source == null || TextUtils.isEmpty(videoSimple.author.source.icon) || videoSimple.author.source.sourceType == 0 || videoSimple.author.source.sourceType == -1) {
                sourceImage.setVisibility(View.GONE);
            } else {
                sourceImage.setVisibility(View.VISIBLE);
                sourceImage.setResizeType(2);
                sourceImage.setImage(videoSimple.author.source.icon);
            }
        } else {
            sourceImage.setVisibility(View.GONE);
            authorAvatarImageView.clearImage();
            authorVipView.setVisibility(View.GONE);
            authorNameTextView.setText(null);
        }

        // Uses socialStat.readCount when socialStat is present, else the video's own readCount.
        if (videoSimple.socialStat != null) {
            playCountTextView.setText(StringUtils.formatCountWithUnit(videoSimple.socialStat.readCount, context));
        } else {
            playCountTextView.setText(StringUtils.formatCountWithUnit(videoSimple.readCount, context));
        }
        durationTextView.setText(StringUtils.formatDurationText(videoSimple.duration));
        // The duration icon is optional in the layout and may be null; its drawable is tinted
        // white with setTint from API 21 on, or a SRC_IN color filter on older releases.
        if (durationIcon != null) {
            Drawable drawable = durationIcon.getDrawable();
            if (drawable != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawable.setTint(0xFFFFFFFF);
                } else {
                    drawable.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
                }
            }
        }

        // rxBus is used on each tap with no null check, so callers must pass a bus.
        RxView.clicks(view).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                VideoEntry videoEntry = new VideoEntry(videoSimple);
                videoEntry.position = position;
                rxBus.post(videoEntry);
            }
        });

        Action1<Void> authorClick = new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (clickable) {
                    UserEntry userEntry = new UserEntry(videoSimple.author);
                    rxBus.post(userEntry);
                }
            }
        };

        // Author views get the listener only when clickable; otherwise their listeners are removed
        // so one set by an earlier bind cannot fire.
        if (clickable) {
            RxView.clicks(authorAvatarImageView).subscribe(authorClick);
            RxView.clicks(authorNameTextView).subscribe(authorClick);
        } else {
            authorAvatarImageView.setOnClickListener(null);
            authorNameTextView.setOnClickListener(null);
            // setOnClickListener leaves the view clickable; taps go to the card again.
            authorAvatarImageView.setClickable(false);
            authorNameTextView.setClickable(false);
        }
    }
}
