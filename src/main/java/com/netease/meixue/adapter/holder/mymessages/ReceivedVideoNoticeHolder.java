/*
 * Shows a system notice that carries a video feed. The constructor inflates the video stub from
 * the base ReceivedNoticeHolder and binds its views into an inner VideoView. bind runs the base
 * binding first, then resets those views and fills the cover according to the feed mode, then the
 * title and author. Taps on the stub content go to the notice click listener.
 */
package com.netease.meixue.adapter.holder.mymessages;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.facebook.drawee.drawable.ScalingUtils;
import com.netease.meixue.R;
import com.netease.meixue.adapter.SystemNoticeAdapter;
import com.netease.meixue.data.model.SystemNotice;
import com.netease.meixue.data.model.UserSummary;
import com.netease.meixue.data.model.feed.VideoFeed;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class ReceivedVideoNoticeHolder extends ReceivedNoticeHolder {

    /**
     * Created once per holder, because a ViewStub can be inflated only once; every later bind
     * reuses these views.
     */
    VideoView videoView;

    public ReceivedVideoNoticeHolder(ViewGroup parent) {
        super(parent);
        // ViewStub.inflate replaces the stub and returns the root of the inflated layout, which
        // VideoView binds against.
        View viewStub = mVsSysnoticeVideo.inflate();
        videoView = new VideoView(viewStub);
    }

    /**
     * Resets images and texts so content from an earlier notice does not show through when this
     * holder is recycled.
     */
    private void clearViews(){
        videoView.mBivCover.clearImage();
        videoView.mBivHCover.clearImage();
        videoView.mTvVideoTitle.setText("");
        videoView.mTvAuthorName.setText("");
    }

    @Override
    public void bind(final SystemNotice notice, final SystemNoticeAdapter.OnNoticeClickListener listener) {
        super.bind(notice, listener);
        // The cast assumes the notice's feed is a VideoFeed; any other feed type throws
        // ClassCastException here.
        final VideoFeed feed = (VideoFeed) notice.getFeed();

        clearViews();
        // Mode 0 shows the center-cropped cover and mode 1 shows the fit-centered one, hiding the
        // other. For any other mode neither visibility is changed, so the visibility from the
        // previous bind stays, over images already cleared by clearViews.
        if (feed.getMode() == 0) {
            videoView.mBivCover.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            videoView.mBivCover.setVisibility(View.VISIBLE);
            videoView.mBivHCover.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(feed.getCover())) {
                videoView.mBivCover.setImage(feed.getCover());
            } else {
                videoView.mBivCover.clearImage();
            }
        }else if (feed.getMode() == 1) {
            videoView.mBivHCover.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            videoView.mBivCover.setVisibility(View.GONE);
            videoView.mBivHCover.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(feed.getCover())) {
                videoView.mBivHCover.setImage(feed.getCover());
            } else {
                videoView.mBivHCover.clearImage();
            }
        }

        if (!TextUtils.isEmpty(feed.getTitle())) {
            videoView.mTvVideoTitle.setText(feed.getTitle());
        } else {
            videoView.mTvVideoTitle.setText("");
        }

        // When author is null, the author text keeps its visibility from the previous bind, with
        // the empty text set by clearViews.
        UserSummary author = feed.getAuthor();
        if (author != null) {
            if (!TextUtils.isEmpty(author.getNickname())) {
                videoView.mTvAuthorName.setVisibility(View.VISIBLE);
                videoView.mTvAuthorName.setText("By " + author.getNickname());
            } else {
                videoView.mTvAuthorName.setVisibility(View.GONE);
            }
        }

        // A new click subscription is made on each bind. A tap reports code 20 with the feed id
        // and the notice. The listener is checked at tap time, so passing null is allowed.
        RxView.clicks(videoView.getView()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onNoticeClick(20, feed.getId(), notice);
                }
            }
        });
    }

    /**
     * A plain container for the stub's views, not a ViewHolder; the generated binding fills its
     * annotated fields.
     */
    public class VideoView{
        @BindView(R.id.biv_cover)
        BeautyImageView mBivCover;
        @BindView(R.id.biv_hcover)
        BeautyImageView mBivHCover;
        @BindView(R.id.iv_play)
        ImageView mIvPlay;
        @BindView(R.id.fl_cover)
        FrameLayout mFlCover;
        @BindView(R.id.tv_video_title)
        TextView mTvVideoTitle;
        @BindView(R.id.tv_author_name)
        TextView mTvAuthorName;
        private View rootView;

        public View getView() {
            return rootView;
        }

        /**
         * Binds against the inflated stub root, and the same view is kept as rootView for click
         * handling.
         */
        public VideoView(View viewStub) {
            ButterKnife.bind(this, viewStub);
            this.rootView = viewStub;
        }
    }
}
