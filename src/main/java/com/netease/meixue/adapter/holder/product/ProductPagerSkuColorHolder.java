package com.netease.meixue.adapter.holder.product;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

/**
 * SKU colour row with its text and root layout.
 */
public class ProductPagerSkuColorHolder extends RecyclerView.ViewHolder {

    @BindView
    TextView mTvProductColor;

    @BindView
    LinearLayout mLlRoot;

    protected ProductPagerSkuColorHolder() {
        super(null);
    }
}
