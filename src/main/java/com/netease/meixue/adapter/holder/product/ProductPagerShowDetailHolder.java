package com.netease.meixue.adapter.holder.product;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Product description row with a show-detail text.
 */
public class ProductPagerShowDetailHolder extends RecyclerView.ViewHolder {
    @BindView
    TextView mTvProductDesc;

    @BindView
    TextView mDummybtnShowDetail;

    protected ProductPagerShowDetailHolder() {
        super(null);
    }
}
