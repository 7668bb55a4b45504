package com.netease.meixue.adapter.holder.product;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.view.widget.BeautyImageView;

/**
 * Repo item with cover, title and read count, filled by its ViewBinding.
 */
public class ProductPagerRepoItemHolder extends RecyclerView.ViewHolder {
    @BindView
    BeautyImageView mBivCover;

    @BindView
    TextView mTvRepoTitle;

    @BindView
    TextView mTvReadCount;

    protected ProductPagerRepoItemHolder() {
        super(null);
    }
}
