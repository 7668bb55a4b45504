package com.netease.meixue.adapter.holder.discover;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.view.widget.BeautyImageView;

/**
 * Repo cell showing a cover, a name, a read count and a product count.
 * DiscoverRepoHolder_ViewBinding fills all four.
 */
public class DiscoverRepoHolder extends RecyclerView.ViewHolder {

    @BindView
    BeautyImageView mCover;
    @BindView
    TextView mRepoName;
    @BindView
    TextView mReadCount;
    @BindView
    TextView mProductCount;

    protected DiscoverRepoHolder() {
        super(null);
    }
}
