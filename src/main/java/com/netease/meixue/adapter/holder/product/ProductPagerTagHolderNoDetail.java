package com.netease.meixue.adapter.holder.product;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.netease.meixue.view.widget.flowlayout.TagFlowLayout;

/**
 * Tag row variant without the detail container; only the flow layout is bound.
 */
public class ProductPagerTagHolderNoDetail extends RecyclerView.ViewHolder {
    @BindView
    TagFlowLayout mFlTag;

    protected ProductPagerTagHolderNoDetail() {
        super(null);
    }
}
