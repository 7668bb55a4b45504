/*
 * Shows a followed user's video activity in a feed row built on FollowHolder. The constructor
 * inflates the video section once and wraps it in VideoView, and every later call goes through
 * that object's Butter Knife bound fields. Each bind() first lets the base class fill the shared
 * follow header. resetVideoViews() then wipes whatever a previous item left in the recycled row.
 * Only after that does bind() fill the cover, counts, title and author block from a VideoFeed. The
 * publish and share activity types differ in which title view shows, in the background and in
 * whether the author info appears.
 */
package com.netease.meixue.adapter.holder.myfollow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.facebook.drawee.drawable.ScalingUtils;
import com.netease.meixue.BuildConfig;
import com.netease.meixue.R;
import com.netease.meixue.adapter.HomeFollowAdapter;
import com.netease.meixue.data.constant.ActivityTypes;
import com.netease.meixue.data.model.HomeFollow;
import com.netease.meixue.data.model.feed.VideoFeed;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class FollowVideoHolder extends FollowHolder {
    private VideoView videoView;

    /**
     * Groups the views of the inflated video section; its annotated fields are filled by the
     * generated binding.
     */
    public class VideoView {

        @BindView(R.id.biv_video)
        BeautyImageView mBivVideo;

        @BindView(R.id.vertical_video_container)
        View mVerticalVideoContainer;

        @BindView(R.id.biv_video_vertical)
        BeautyImageView mBivVideoVertical;

        @BindView(R.id.iv_play)
        ImageView mIvPlay;

        @BindView(R.id.tv_browse)
        TextView mTvBrowse;

        @BindView(R.id.tv_video_length)
        TextView mTvVideoLength;

        @BindView(R.id.tv_skintype)
        TextView mTvSkintype;

        @BindView(R.id.rl_video_container)
        FrameLayout mRlVideoContainer;

        @BindView(R.id.tv_video_title)
        TextView mTvVideoTitle;

        //分享视频显示的标题
        @BindView(R.id.tv_video_title_share)
        TextView mTvVideoTitleShare;

        @BindView(R.id.tv_author_name)
        TextView mTvAuthorName;

        @BindView(R.id.tv_separator)
        TextView mTvSeparator;

        @BindView(R.id.iv_vip)
        ImageView mIvVip;

        @BindView(R.id.tv_auth_type)
        TextView mTvAuthType;

        @BindView(R.id.ll_author_info)
        LinearLayout mLlAuthorInfo;

        @BindView(R.id.rl_authType)
        RelativeLayout mRlAuthType;

        /**
         * Root of the inflated video layout, kept so bind() can switch its background between
         * shared and published items.
         */
        private View rootView;

        private VideoView(View view) {
            // Binding has to come first, because the fields used below stay null until Butter
            // Knife fills them.
            ButterKnife.bind(this, view);

            // Both covers crop to fill, and both show the default cover when loading fails or is
            // waiting to retry.
            mBivVideo.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            mBivVideo.getHierarchy().setFailureImage(R.drawable.video_cover_default);
            mBivVideo.getHierarchy().setRetryImage(R.drawable.video_cover_default);
            mBivVideoVertical.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            mBivVideoVertical.getHierarchy().setFailureImage(R.drawable.video_cover_default);
            mBivVideoVertical.getHierarchy().setRetryImage(R.drawable.video_cover_default);

            rootView = view;
        }
    }

    public FollowVideoHolder(ViewGroup parent) {
        super(parent);

        // Inflated once per holder here, so recycled rows reuse the same VideoView instead of
        // inflating again.
        View videoLayout = mVsFollowVideo.inflate();
        videoView = new VideoView(videoLayout);
    }

    /**
     * Only the horizontal cover is loaded, and the vertical container is hidden so a recycled row
     * never shows both.
     */
    private void bindVideo(VideoFeed video) {
        videoView.mBivVideo.setImage(video.getCover());

        videoView.mVerticalVideoContainer.setVisibility(View.GONE);
        videoView.mBivVideo.setVisibility(View.VISIBLE);
    }

    /**
     * Returns each view that bind() may change to a neutral state, so values from the row's
     * previous item cannot carry into one that lacks them, such as an item without a VideoFeed.
     */
    private void resetVideoViews () {
        videoView.mBivVideo.clearImage();
        // Clears the click handler attached by an earlier bind before a new one may be added.
        videoView.mBivVideo.setOnClickListener(null);

        videoView.mTvBrowse.setText("0");
        videoView.mTvVideoLength.setText(StringUtils.formatMinutesSeconds(0L));
        videoView.mTvVideoTitle.setText("");
        videoView.mTvVideoTitleShare.setText("");
        videoView.mTvVideoTitleShare.setVisibility(View.GONE);
        videoView.rootView.setBackgroundResource(0);

//      位于姓名与作者类型之间的分隔线 隐藏
        videoView.mTvSeparator.setVisibility(View.GONE);

        videoView.mTvAuthType.setVisibility(View.GONE);
        videoView.mTvAuthType.setText("");
        videoView.mRlAuthType.setVisibility(View.GONE);
//      隐藏会员标识
        videoView.mIvVip.setVisibility(View.GONE);

        videoView.mLlAuthorInfo.setVisibility(View.GONE);

        videoView.mBivVideo.setAdjustViewBounds(false);
        videoView.mTvAuthorName.setMaxEms(1000);
    }

    /**
     * Accepts only 1 to 9, the range that bind() maps to an enum constant; any other value skips
     * the type-specific layout.
     */
    private boolean isValidActivityType(int type) {
        return type >= 1 && type <= 9;
    }
    @Override
    public void bind(HomeFollow data, HomeFollowAdapter.OnFollowActionListener listener, int position, Object highLightKeyword) {
        super.bindFollow(data, listener, position, highLightKeyword);

        // Must run after the base bind and before any field below is set, or it would wipe the new
        // values.
        resetVideoViews();

        // Any type other than publish gets the share label, including types outside the valid
        // range.
        if (data.getActivityType() == ActivityTypes.ActivityType.PUB_VIDEO.getValue()) {
            mTvActionName.setText(R.string.post_video);
        } else {
            mTvActionName.setText(R.string.share_video);
        }
        // Without a VideoFeed the row keeps its reset state: no cover, an empty title and zero
        // counts.
        if (data.getFeed() != null && data.getFeed() instanceof VideoFeed) {
            final VideoFeed video = (VideoFeed) data.getFeed();
            /**
             *set video params
             */
            bindVideo(video);

            RxView.clicks(videoView.mBivVideo).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (listener != null) {
                        // The second argument is the video id and the third is the whole row item.
                        listener.onFollowUserClick(20, video.getId(), data);
                    }
                }
            });
            videoView.mTvBrowse.setText(String.valueOf(video.getReadCount()));
            videoView.mTvVideoLength.setText(StringUtils.formatMinutesSeconds(video.getDuration()));
            videoView.mTvVideoTitle.setText(video.getTitle());
            videoView.mTvVideoTitleShare.setText(video.getTitle());
            if (isValidActivityType(data.getActivityType())) {
                // Activity type values start at 1 while the enum array starts at 0, so type 1 maps
                // to values()[0] and type 9 to values()[8]. The enum must declare at least nine
                // constants in value order.
                ActivityTypes.ActivityType type = ActivityTypes.ActivityType.values()[data.getActivityType() - 1];
                if (type.equals(ActivityTypes.ActivityType.PUB_VIDEO)) {
                    videoView.mLlAuthorInfo.setVisibility(View.GONE);
                    videoView.rootView.setBackgroundResource(0);
                    videoView.mTvVideoTitle.setVisibility(View.VISIBLE);
                    videoView.mTvVideoTitleShare.setVisibility(View.GONE);
                } else if (type.equals(ActivityTypes.ActivityType.SHARE_VIDEO)) {
                    // Shared videos get a framed background and show the author, and they use the
                    // share title view instead of the plain one.
                    videoView.rootView.setBackgroundResource(R.drawable.bg_dynamic_pub_note);
                    videoView.mLlAuthorInfo.setVisibility(View.VISIBLE);
                    videoView.mTvVideoTitle.setVisibility(View.GONE);
                    videoView.mTvVideoTitleShare.setVisibility(View.VISIBLE);

                    setAuthorInfo(video.getAuthor(), videoView.mTvAuthorName);
                } else if (BuildConfig.BUILD_TYPE.equals("debug")) {
                    throw new IllegalArgumentException("no such action type");
                }
            }
        }
    }


}
