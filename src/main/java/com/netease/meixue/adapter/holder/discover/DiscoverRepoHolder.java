/*
 * Holds the cover image and the name, read-count and product-count texts of one repo row. The
 * constructor only hands the row view to the holder base, and the matching binding fills all four
 * fields.
 */
package com.netease.meixue.adapter.holder.discover;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;

import butterknife.BindView;

import com.netease.meixue.view.widget.BeautyImageView;

public class DiscoverRepoHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.biv_discover_repo_cover)
    BeautyImageView mCover;
    @BindView(R.id.tv_discover_repo_name)
    TextView mRepoName;
    @BindView(R.id.tv_discover_repo_read_count)
    TextView mReadCount;
    @BindView(R.id.tv_discover_repo_product_count)
    TextView mProductCount;

    protected DiscoverRepoHolder(View itemView) {
        super(itemView);
    }
}
