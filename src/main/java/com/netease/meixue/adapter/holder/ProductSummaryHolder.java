package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.view.widget.BeautyImageView;

/**
 * Declares fields only; they are filled by ProductSummaryHolder_ViewBinding.
 */
public class ProductSummaryHolder extends RecyclerView.ViewHolder {

    @BindView
    BeautyImageView mBivCover;
    @BindView
    TextView mTvProductTitle;

    protected ProductSummaryHolder() {
        super(null);
    }
}
