/*
 * Renders a repo entry in the home follow list. The constructor inflates the share or plain repo
 * stub into a RepoView. bind fills the shared header, sets a post or share label by activity type
 * (7 means post) and hooks card clicks to report code 3. When a feed exists it fills the cover, an
 * optional attachment overlay with its mask, the title, the optional content and, for shared
 * entries, the author.
 */
package com.netease.meixue.adapter.holder.myfollow;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.adapter.HomeFollowAdapter;
import com.netease.meixue.data.model.HomeFollow;
import com.netease.meixue.data.model.feed.RepoFeed;
import com.netease.meixue.utils.DraweeViewUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class FollowRepoHolder extends FollowHolder {


    private RepoView repoView;

    public FollowRepoHolder(ViewGroup parent , boolean share) {
        super(parent);
        // share picks the share stub, and the chosen layout decides whether the optional content
        // view exists.
        View root = share ? mVsFollowRepoShare.inflate() : mVsFollowRepo.inflate();

        repoView = new RepoView(root);
    }

    @Override
    public void bind(HomeFollow follow , final HomeFollowAdapter.OnFollowActionListener listener , int pos , Object payload) {
        super.bindFollow(follow, listener, pos, payload);
        // Type 7 selects the post label here and also hides the author line further down.
        boolean isPostRepo = follow.getActivityType() == 7;
        if(isPostRepo){
            mTvActionName.setText(R.string.post_repo);
        } else{
            mTvActionName.setText(R.string.share_repo);
        }

        final RepoFeed feed = (RepoFeed) follow.getFeed();
        // RxView.clicks replaces the view's click listener, so only the latest bind's handler
        // fires. The null checks stop a missing listener or feed from being called.
        RxView.clicks(repoView.getRootView()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != listener && null != feed)
                    listener.onFollowUserClick(3, feed.getId(), follow);
            }
        });


        if(feed!=null){
            // A non-empty attachment URL marks the entry as a review, which turns on the mask and
            // the attachment image.
            boolean isReview = !TextUtils.isEmpty(feed.getCoverAttachmentUrl());

            // The scale type is applied before the image is set, and it follows the feed's
            // coverImageSource.
            DraweeViewUtils.applyScaleType(repoView.mBivCover, feed.coverImageSource);
            // An empty URL clears the cover so a recycled view does not keep an older image.
            if (TextUtils.isEmpty(feed.getImageUrl())) {
                repoView.mBivCover.clearImage();
            } else {
                repoView.mBivCover.setImage(feed.getImageUrl());
            }
            // Without an attachment both the mask and the overlay are hidden. With one, both are
            // shown and the overlay loads that URL.
            if(!isReview){
                repoView.mCoverMask.setVisibility(View.GONE);
                repoView.mBivCoverAttachment.setVisibility(View.GONE);
            } else {
                repoView.mCoverMask.setVisibility(View.VISIBLE);
                repoView.mBivCoverAttachment.setVisibility(View.VISIBLE);
                repoView.mBivCoverAttachment.setImage(feed.getCoverAttachmentUrl());

            }

            // An empty title is hidden rather than shown blank.
            if( !TextUtils.isEmpty(feed.getTitle())){
                repoView.mTvRepoTitle.setText(feed.getTitle());
                repoView.mTvRepoTitle.setVisibility(View.VISIBLE);
            } else {
                repoView.mTvRepoTitle.setVisibility(View.GONE);
            }

            String text = feed.getText();
            // The content view is null in layouts without tv_repo_content, so it is skipped there.
            if (null != repoView.mRepoContent) {
                if (TextUtils.isEmpty(text))
                    repoView.mRepoContent.setVisibility(View.GONE);
                else {
                    repoView.mRepoContent.setText(text);
                    repoView.mRepoContent.setVisibility(View.VISIBLE);
                }
            }

            // Shared entries delegate the author line to the base setAuthorInfo, and posts hide
            // it.
            if(!isPostRepo){
                setAuthorInfo(feed.getAuthor(), repoView.mRepoAuthor);
            } else {
                repoView.mRepoAuthor.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Holds the repo card views bound by ButterKnife. mRepoContent may be null when the layout
     * lacks it.
     */
    public class RepoView {

        @BindView(R.id.biv_cover) BeautyImageView mBivCover;
        @BindView(R.id.tv_repo_title) TextView mTvRepoTitle;
        @BindView(R.id.tv_repo_content) TextView mRepoContent;

        @BindView(R.id.cover_attachment) BeautyImageView mBivCoverAttachment;
        @BindView(R.id.repo_cover_mask) View mCoverMask;
        @BindView(R.id.tv_repo_author) TextView mRepoAuthor;

        private View rootView;

        public View getRootView() {
            return rootView;
        }


        public RepoView(View itemView) {
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
