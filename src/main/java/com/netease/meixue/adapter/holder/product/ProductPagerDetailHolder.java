package com.netease.meixue.adapter.holder.product;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Two text views, set by ProductPagerDetailHolder_ViewBinding and cleared on unbind.
 */
public class ProductPagerDetailHolder extends RecyclerView.ViewHolder {
    @BindView TextView mTvProductZhname;
    @BindView TextView mTvProductEnname;

    protected ProductPagerDetailHolder() {
        super(null);
    }
}
