package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.view.widget.BeautyImageView;

/**
 * Declares the same three fields as FollowBrandsHolder, and its binding fills them from the same
 * view ids.
 */
public class FollowTagsHolder extends RecyclerView.ViewHolder {

    @BindView
    BeautyImageView mIvFollowBrandCover;

    @BindView
    TextView mTvFollowBrandZhname;

    @BindView
    TextView mTvFollowBrandEnname;

    protected FollowTagsHolder() {
        super(null);
    }
}
