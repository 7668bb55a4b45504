package com.netease.meixue.adapter.holder.product;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Price row. Its fields stay null until ProductPagerPriceHolder_ViewBinding fills them, and again
 * after unbind.
 */
public class ProductPagerPriceHolder extends RecyclerView.ViewHolder {
    @BindView
    TextView mTvProductPrice;

    @BindView
    ImageView mIvCurrency;

    @BindView
    RelativeLayout mRlPrice;

    @BindView
    TextView mExchangeHint;

    protected ProductPagerPriceHolder() {
        super(null);
    }
}
