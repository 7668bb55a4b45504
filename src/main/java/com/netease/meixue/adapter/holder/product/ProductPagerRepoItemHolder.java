/*
 * A RecyclerView.ViewHolder with a BeautyImageView cover and two TextViews, filled by ButterKnife
 * from their @BindView ids; they are null until that binding runs.
 */
package com.netease.meixue.adapter.holder.product;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;

import butterknife.BindView;

import com.netease.meixue.view.widget.BeautyImageView;

public class ProductPagerRepoItemHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.biv_cover)
    BeautyImageView mBivCover;

    @BindView(R.id.tv_repo_title)
    TextView mTvRepoTitle;

    @BindView(R.id.tv_read_count)
    TextView mTvReadCount;

    protected ProductPagerRepoItemHolder(View itemView) {
        super(itemView);
    }
}
