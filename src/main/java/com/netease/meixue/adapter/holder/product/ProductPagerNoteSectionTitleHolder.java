package com.netease.meixue.adapter.holder.product;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Section header views. mTvSectionTitle, mTvLoadmore and mRvlLoadmore are set by the matching
 * _ViewBinding class.
 */
public class ProductPagerNoteSectionTitleHolder extends RecyclerView.ViewHolder {
    @BindView TextView mTvSectionTitle;
    @BindView TextView mTvLoadmore;
    @BindView RelativeLayout mRvlLoadmore;

    protected ProductPagerNoteSectionTitleHolder() {
        super(null);
    }
}
