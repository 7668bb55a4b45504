package com.netease.meixue.adapter.holder.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Related notes and related repo row. Its three fields are set only through its ViewBinding.
 */
public class ProductPagerRelatedHolder extends RecyclerView.ViewHolder {
    @BindView
    TextView mTvProductRelatednote;

    @BindView
    TextView mTvProductRelatedrepo;

    @BindView
    View mViewSpace;


    protected ProductPagerRelatedHolder() {
        super(null);
    }
}
