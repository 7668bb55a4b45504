/*
 * Renders a repo item. The constructor inflates the repo stub. bindItem fills the shared header
 * through bindCommon and picks a post or share label from the activity type. It then shows the
 * cover, an optional attachment with its mask, the title and a text line. For a post the line is
 * the repo text; for a share it is the author's nickname, age and skin type formatted into a
 * template.
 */
package com.netease.meixue.adapter.holder.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.adapter.DynamicAdapter;
import com.netease.meixue.data.model.ActivityInfo;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.UserSummary;
import com.netease.meixue.data.model.feed.RepoFeed;
import com.netease.meixue.utils.DraweeViewUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class DynamicRepoHolder extends DynamicHolder {

    private RepoView repoView;


    public class RepoView {
        @BindView(R.id.biv_cover)
        BeautyImageView mBivCover;

        @BindView(R.id.tv_repo_title)
        TextView mTvRepoTitle;

        @BindView(R.id.tv_repo_content)
        TextView mRepoContent;

        @BindView(R.id.cover_attachment)
        BeautyImageView mBivCoverAttachment;

        @BindView(R.id.repo_cover_mask)
        View mCoverMask;

        private View view;

        public View getView() {
            return view;
        }

        public RepoView(View view) {
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }

    public DynamicRepoHolder(ViewGroup parent) {
        super(parent);
        View view = mVsFollowRepo.inflate();
        repoView = new RepoView(view);
    }

    @Override
    public void bindItem(ActivityInfo item, final DynamicAdapter.ItemClickListener listener, Object payload) {
        super.bindCommon(item, payload);
        // Activity type 1 marks a post. The flag picks both the action label and whether the
        // content line shows the repo text or the author summary.
        final boolean isPost = item.getActivityType() == 1;
        if (isPost) {
            mTvActionName.setText(R.string.post_repo);
        } else {
            mTvActionName.setText(R.string.share_repo);
        }
        final RepoFeed feed = (RepoFeed) item.getFeed();
        RxView.clicks(repoView.getView()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The feed is checked inside the callback because the subscription is made even
                // when the item has no feed.
                if (null != listener && null != feed) {
                    listener.onItemClick(ResourceType.REPO, feed.getId());
                }
            }
        });
        if (feed != null) {
            boolean hasAttachment = !TextUtils.isEmpty(feed.getCoverAttachmentUrl());

            // The scale type is chosen from coverImageSource and applied before the image is set
            // or cleared, so both cases use it.
            DraweeViewUtils.applyScaleType(repoView.mBivCover, feed.coverImageSource);
            if (TextUtils.isEmpty(feed.getImageUrl())) {
                repoView.mBivCover.clearImage();
            } else {
                repoView.mBivCover.setImage(feed.getImageUrl());
            }
            // The mask and attachment image are shown or hidden together, depending on whether the
            // attachment URL is non-empty.
            if (!hasAttachment) {
                repoView.mCoverMask.setVisibility(View.GONE);
                repoView.mBivCoverAttachment.setVisibility(View.GONE);
            } else {
                repoView.mCoverMask.setVisibility(View.VISIBLE);
                repoView.mBivCoverAttachment.setVisibility(View.VISIBLE);
                repoView.mBivCoverAttachment.setImage(feed.getCoverAttachmentUrl());
            }


            if (!TextUtils.isEmpty(feed.getTitle())) {
                repoView.mTvRepoTitle.setText(feed.getTitle());
                repoView.mTvRepoTitle.setVisibility(View.VISIBLE);
            } else {
                repoView.mTvRepoTitle.setVisibility(View.GONE);
            }

            Context context = repoView.getView().getContext();
            String info;
            if (isPost) {
                info = feed.getText();
            } else {
                UserSummary userSummary = feed.getAuthor();
                if (userSummary != null) {
                    // A null nickname, age or skin type becomes an empty string, so the template
                    // never prints null. A missing author fills all three slots with empty
                    // strings.
                    String name = userSummary.getNickname() != null ? userSummary.getNickname() : "";
                    String age = userSummary.getAge() != null ? userSummary.getAge() : "";
                    String skin = userSummary.getSkinType() != null ?  userSummary.getSkinType() : "";
                    info = context.getString(R.string.author_info_template, name, age, skin);
                } else {
                    info = context.getString(R.string.author_info_template, "", "", "");
                }
            }
            repoView.mRepoContent.setText(info);
        }
    }
}
