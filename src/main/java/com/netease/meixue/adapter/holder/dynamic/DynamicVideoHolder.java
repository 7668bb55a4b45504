/*
 * Shows a video activity in the dynamic feed. The constructor inflates the video stub from
 * DynamicHolder and wraps it in a VideoView. Each bindItem call first fills the shared header
 * through bindCommon. It then calls resetViews so that nothing from an earlier item in a recycled
 * holder stays on screen. After that it sets the action label, fills cover, view count, duration
 * and title from a VideoFeed, and finally lays out the author row according to the activity type.
 */
package com.netease.meixue.adapter.holder.dynamic;

import android.text.TextUtils;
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
import com.netease.meixue.adapter.DynamicAdapter;
import com.netease.meixue.data.constant.ActivityTypes;
import com.netease.meixue.data.model.ActivityInfo;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.UserSummary;
import com.netease.meixue.data.model.feed.VideoFeed;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class DynamicVideoHolder extends DynamicHolder {

    private VideoView videoView;

    public DynamicVideoHolder(ViewGroup container){
        super(container);

        // The inflated view becomes VideoView's root, and this one instance serves every later
        // bind.
        View view = mVsFollowVideo.inflate();
        videoView = new VideoView(view);

    }

    /**
     * Sets the defaults: the horizontal cover is shown and the vertical container hidden, the
     * count reads "0", the duration is formatted from zero and the title is empty, and the author
     * row is visible with its separator, auth type and skin type hidden. bindItem calls this
     * before any early return, so an item without a VideoFeed shows these defaults.
     */
    private void resetViews(){

        videoView.mBivVideo.clearImage();
        videoView.mBivVideoVertical.clearImage();
        videoView.mVerticalVideoContainer.setVisibility(View.GONE);
        videoView.mBivVideo.setVisibility(View.VISIBLE);
        // Removes the previous bind's click handler; bindItem attaches a new one only when the
        // feed is a VideoFeed.
        videoView.getRootView().setOnClickListener(null);

        videoView.mTvBrowse.setText("0");

        videoView.mTvVideoLength.setText(StringUtils.formatMinutesSeconds(0L));

        videoView.mTvVideoTitle.setText("");

        videoView.mTvSeparator.setVisibility(View.GONE);
        videoView.mTvAuthType.setVisibility(View.GONE);
        videoView.mTvSkinType.setVisibility(View.GONE);
        videoView.mLlAuthorInfo.setVisibility(View.VISIBLE);

        videoView.mBivVideo.setAdjustViewBounds(false);

        videoView.mTvAuthType.setText("");

    }

    /**
     * Accepts 1 through 9 inclusive: for example 1 and 9 pass, while 0 and 10 fail. bindItem uses
     * it as the guard before indexing the enum values with type minus one.
     */
    private boolean isVideoActivityType(int type){
        return type >= 1
                && type <= 9;

    }


    @Override
    public void bindItem(final ActivityInfo item, final DynamicAdapter.ItemClickListener listener, Object data) {

        super.bindCommon(item, data);

        resetViews();

        // Only an exact PUB_VIDEO value gets the post label; every other type, including unknown
        // ones, gets the share label.
        if(item.getActivityType() == ActivityTypes.ActivityType.PUB_VIDEO.getValue()){
            mTvActionName.setText(R.string.post_video);
        }else{
            mTvActionName.setText(R.string.share_video);
        }

        // Without a VideoFeed, binding stops here, leaving the reset defaults and no click
        // handler.
        if(item.getFeed() == null || !(item.getFeed() instanceof VideoFeed)){
            return;
        }

        final VideoFeed videoFeed = (VideoFeed)item.getFeed();

        // Each click reports ResourceType.VIDEO with the video's ID. The listener is checked at
        // click time, so with a null listener a click does nothing.
        RxView.clicks(videoView.getRootView()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(listener != null){
                    listener.onItemClick(ResourceType.VIDEO, videoFeed.getId());
                }
            }
        });


        bindVideoCover(videoFeed);

        videoView.mTvBrowse.setText(String.valueOf(videoFeed.getReadCount()));

        videoView.mTvVideoLength.setText(StringUtils.formatMinutesSeconds(videoFeed.getDuration()));

        videoView.mTvVideoTitle.setText(videoFeed.getTitle() == null ? "" : String.valueOf(videoFeed.getTitle()));

        // Types outside 1 to 9 skip the author section and keep the state from resetViews.
        if(!isVideoActivityType(item.getActivityType())){
            return;
        }

        // activity types are numbered from 1 in enum order
        ActivityTypes.ActivityType activityType = ActivityTypes.ActivityType.values()[item.getActivityType() - 1];


        // A posted video hides the author row and a shared video shows the original author. Any
        // other in-range type throws in debug builds only.
        if(activityType.equals(ActivityTypes.ActivityType.PUB_VIDEO)){


            videoView.mLlAuthorInfo.setVisibility(View.GONE);
        }else if(activityType.equals(ActivityTypes.ActivityType.SHARE_VIDEO)){

            UserSummary author = videoFeed.getAuthor();

            if(author != null){

                videoView.mLlAuthorInfo.setVisibility(View.VISIBLE);

                // username
                if(!TextUtils.isEmpty(author.getNickname())){
                    videoView.mTvAuthorName.setVisibility(View.VISIBLE);
                    videoView.mTvAuthorName.setText(author.getNickname());
                }else{
                    videoView.mTvAuthorName.setVisibility(View.GONE);
                }

                // auth type
                if(AuthType.isVip(author.getAuthType())){
                    videoView.mTvSeparator.setVisibility(View.VISIBLE);
                    videoView.mTvAuthType.setVisibility(View.VISIBLE);
                    videoView.mTvAuthType.setText(author.getAuthDescription());
                    videoView.mRlAuthType.setVisibility(View.VISIBLE);
                    videoView.mIvVip.setVisibility(View.VISIBLE);
                }else{

                    videoView.mTvAuthType.setText("");
                    videoView.mTvSeparator.setVisibility(View.GONE);
                    videoView.mTvAuthType.setVisibility(View.GONE);
                    videoView.mRlAuthType.setVisibility(View.GONE);
                    videoView.mIvVip.setVisibility(View.GONE);


                    videoView.mTvSkinType.setVisibility(View.VISIBLE);

                    // Joins the non-empty parts with " | ". For example, age "25" with skin type
                    // "dry" gives "25 | dry", skin type alone gives "dry", and when both are empty
                    // the view stays visible with empty text.
                    StringBuilder sb = new StringBuilder();

                    if(!TextUtils.isEmpty(author.getAge())){
                        sb.append(author.getAge());
                    }

                    if(!TextUtils.isEmpty(author.getSkinType())){
                        if(sb.length() > 0){
                            sb.append(" | ");
                        }

                        sb.append(author.getSkinType());
                    }

                    videoView.mTvSkinType.setText(sb.toString());
                }

            }else{
                videoView.mLlAuthorInfo.setVisibility(View.GONE);
            }
        }else{
            // Debug builds fail fast on an in-range type that is not handled here; other builds
            // leave the reset state.
            if(BuildConfig.BUILD_TYPE.equals("debug")){
                throw new IllegalArgumentException("no such action type");
            }
        }

    }

    /**
     * Mode 1 with a non-empty cover shows the vertical cover in its container and hides the
     * horizontal one. Any other case uses the horizontal view; for example, mode 1 with an empty
     * cover still goes horizontal.
     */
    private void bindVideoCover(VideoFeed videoFeed) {
        if (videoFeed.getMode() == 1
                && !TextUtils.isEmpty(videoFeed.getCover())){
            videoView.mBivVideoVertical.setImage(videoFeed.getCover());
            videoView.mVerticalVideoContainer.setVisibility(View.VISIBLE);
            videoView.mBivVideo.setVisibility(View.GONE);
        } else {
            videoView.mBivVideo.setImage(videoFeed.getCover());
            videoView.mVerticalVideoContainer.setVisibility(View.GONE);
            videoView.mBivVideo.setVisibility(View.VISIBLE);
        }
    }


    public class VideoView {

        @BindView(R.id.biv_video) BeautyImageView mBivVideo;
        @BindView(R.id.vertical_video_container) View mVerticalVideoContainer;
        @BindView(R.id.biv_video_vertical) BeautyImageView mBivVideoVertical;
        @BindView(R.id.tv_browse) TextView mTvBrowse;
        @BindView(R.id.tv_video_length) TextView mTvVideoLength;
        @BindView(R.id.tv_video_title) TextView mTvVideoTitle;
        @BindView(R.id.tv_separator) TextView mTvSeparator;
        @BindView(R.id.tv_auth_type) TextView mTvAuthType;
        @BindView(R.id.tv_skintype) TextView mTvSkinType;
        @BindView(R.id.ll_author_info) LinearLayout mLlAuthorInfo;
        @BindView(R.id.tv_author_name) TextView mTvAuthorName;
        @BindView(R.id.rl_video_container) FrameLayout mRlVideoContainer;
        @BindView(R.id.rl_authType) RelativeLayout mRlAuthType;
        @BindView(R.id.iv_vip) ImageView mIvVip;

        public View getRootView() {
            return rootView;
        }

        private View rootView;

        public VideoView(View rootView) {

            // Binding must come before the hierarchy setup below, because both cover fields are
            // null until bound.
            ButterKnife.bind(this, rootView);

            // Both covers crop to fill, and they show the same default cover drawable when a load
            // fails and while it retries.
            mBivVideo.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            mBivVideo.getHierarchy().setFailureImage(R.drawable.video_cover_default);
            mBivVideo.getHierarchy().setRetryImage(R.drawable.video_cover_default);

            mBivVideoVertical.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            mBivVideoVertical.getHierarchy().setFailureImage(R.drawable.video_cover_default);
            mBivVideoVertical.getHierarchy().setRetryImage(R.drawable.video_cover_default);

            this.rootView = rootView;

        }
    }
}
