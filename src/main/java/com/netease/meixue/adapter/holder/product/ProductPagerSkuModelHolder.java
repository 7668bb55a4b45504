package com.netease.meixue.adapter.holder.product;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

/**
 * Holds a nested RecyclerView for the SKU selector.
 */
public class ProductPagerSkuModelHolder extends RecyclerView.ViewHolder {

    @BindView
    RecyclerView mRvSkuSelector;

    protected ProductPagerSkuModelHolder() {
        super(null);
    }
}
