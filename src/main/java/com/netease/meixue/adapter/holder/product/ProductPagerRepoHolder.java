package com.netease.meixue.adapter.holder.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.view.widget.BeautyImageView;

/**
 * Repo row with author, title, tags, view count, cover and markers. Every field is filled only by
 * its ViewBinding.
 */
public class ProductPagerRepoHolder extends RecyclerView.ViewHolder {
    @BindView
    BeautyImageView mVhRepoAuthorAvatar;

    @BindView
    ImageView mVhRepoAuthorAvatarVip;

    @BindView
    TextView mVhRepoAuthorName;

    @BindView
    TextView mVhRepoTitle;

    @BindView
    TextView mVhRepoTags;

    @BindView
    TextView mVhRepoViewCount;

    @BindView
    View mBottomLine;

    /**
     * Same widget type as the author avatar; only the id tells the two apart.
     */
    @BindView
    BeautyImageView mVhRepoImage;

    @BindView
    View mView2;

    @BindView
    ImageView mIvEssence;

    protected ProductPagerRepoHolder() {
        super(null);
    }
}
