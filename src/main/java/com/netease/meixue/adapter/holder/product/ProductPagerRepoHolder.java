/*
 * A RecyclerView.ViewHolder with ten views: four TextViews, two BeautyImageViews, two ImageViews
 * and two plain Views. ButterKnife fills each one from the id on its @BindView annotation. The
 * constructor sets none of them, so all are null until that binding runs.
 */
package com.netease.meixue.adapter.holder.product;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.view.widget.BeautyImageView;

public class ProductPagerRepoHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.vh_repo_author_avatar)
    BeautyImageView mVhRepoAuthorAvatar;

    @BindView(R.id.vh_repo_author_avatar_vip)
    ImageView mVhRepoAuthorAvatarVip;

    @BindView(R.id.vh_repo_author_name)
    TextView mVhRepoAuthorName;

    @BindView(R.id.vh_repo_title)
    TextView mVhRepoTitle;

    @BindView(R.id.vh_repo_tags)
    TextView mVhRepoTags;

    @BindView(R.id.vh_repo_view_count)
    TextView mVhRepoViewCount;

    @BindView(R.id.bottom_line)
    View mBottomLine;

    @BindView(R.id.vh_repo_image)
    BeautyImageView mVhRepoImage;

    @BindView(R.id.view2)
    View mView2;

    @BindView(R.id.iv_essence)
    ImageView mIvEssence;

    /**
     * The constructor is protected, so only subclasses and code in this package can create the
     * holder.
     */
    protected ProductPagerRepoHolder(View itemView) {
        super(itemView);
    }
}
