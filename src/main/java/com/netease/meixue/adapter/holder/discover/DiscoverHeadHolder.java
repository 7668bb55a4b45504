package com.netease.meixue.adapter.holder.discover;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

/**
 * Head section holding the category, country and brand groups. DiscoverHeadHolder_ViewBinding
 * fills them.
 */
public class DiscoverHeadHolder extends RecyclerView.ViewHolder {

    @BindView
    ViewGroup mCategory;
    @BindView
    ViewGroup mCountry;
    @BindView
    ViewGroup mBrand;

    protected DiscoverHeadHolder() {
        super(null);
    }
}
