/*
 * Epoxy holder for one video in a collected-video list. It shows one of two cover views, fills
 * title, author and duration, and turns taps on the row into VideoClickEvent posts on an RxBus.
 * bindView must run before bindVideo, which reads rootView and the bound views. Both the click and
 * the long click carry the video id, list position, abtest and pvid; only the long click also sets
 * action type 2.
 */
package com.netease.meixue.epoxy;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.event.VideoClickEvent;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class CollectListVideoHolder extends EpoxyHolder {
    @BindView(R.id.vh_collect_list_video_image) BeautyImageView mCover;
    /**
     * Second cover view, shown only when the video's mode is 1. After each bind exactly one of the
     * two covers is visible.
     */
    @BindView(R.id.vh_collect_list_video_image_long) BeautyImageView mCoverLong;
    @BindView(R.id.vh_collect_list_video_title) TextView mTitle;
    @BindView(R.id.vh_collect_list_video_author_avatar) BeautyImageView mAuthorAvatar;
    @BindView(R.id.vh_collect_list_video_author_vip) ImageView mVipIcon;
    @BindView(R.id.vh_collect_list_video_author_name) TextView mAuthorName;
    @BindView(R.id.vh_collect_list_video_duration) TextView mDuration;
    private View rootView;

    @Override protected void bindView(View view) {
        ButterKnife.bind(this, view);
        rootView = view;
    }

    /**
     * A null or empty URL shows the local video_cover_default drawable; any other string is loaded
     * as an image URL.
     */
    private void loadCover(BeautyImageView imageView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImage(R.drawable.video_cover_default);
        } else {
            imageView.setImage(imageUrl);
        }
    }

    public void bindVideo(final VideoSimple video, final RxBus rxBus, final int position) {
        // Both cover hierarchies are set to CENTER_CROP on every bind, before the visible one is
        // chosen, so whichever cover shows crops to fill its bounds.
        GenericDraweeHierarchy coverHierarchy = mCover.getHierarchy();
        coverHierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        mCover.setHierarchy(coverHierarchy);
        GenericDraweeHierarchy coverLongHierarchy = mCoverLong.getHierarchy();
        coverLongHierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        mCoverLong.setHierarchy(coverLongHierarchy);
        // Mode 1 uses the long cover and hides the regular one. Any other value, such as 0, uses
        // the regular cover.
        if (video.mode == 1) {
            mCoverLong.setVisibility(View.VISIBLE);
            mCover.setVisibility(View.GONE);
            loadCover(mCoverLong, video.cover);
        } else {
            mCoverLong.setVisibility(View.GONE);
            mCover.setVisibility(View.VISIBLE);
            loadCover(mCover, video.cover);
        }
        mTitle.setText(video.title);
        // A null author hides avatar, name and VIP mark together. With an author present, the mark
        // shows only for a VIP auth type.
        if (video.author != null) {
            mAuthorAvatar.setVisibility(View.VISIBLE);
            mAuthorName.setVisibility(View.VISIBLE);
            mAuthorAvatar.setImage(video.author.avatarUrl);
            mAuthorName.setText(video.author.name);
            mVipIcon.setVisibility(AuthType.isVip(video.author.authType) ? View.VISIBLE : View.GONE);
        } else {
            mAuthorAvatar.setVisibility(View.GONE);
            mAuthorName.setVisibility(View.GONE);
            mVipIcon.setVisibility(View.GONE);
        }
        mDuration.setText(StringUtils.formatMinutesSeconds(video.duration));

        // The posted events use the video and position captured by this call, so a tap reports the
        // item bound here.
        RxView.clicks(rootView).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                VideoClickEvent clickEvent = new VideoClickEvent(video.id, position, video.abtest, video.pvid);
                rxBus.post(clickEvent);
            }
        });
        RxView.longClicks(rootView).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                VideoClickEvent clickEvent = new VideoClickEvent(video.id, position, video.abtest, video.pvid);
                // Only the long-press event gets action type 2; the plain click keeps whatever
                // action type VideoClickEvent starts with.
                clickEvent.setActionType(2);
                rxBus.post(clickEvent);
            }
        });
    }
}
